package permission.host

import androidx.fragment.app.Fragment

/**
 * Headless fragment attached to a FragmentActivity (by PermissionFragmentEnsurer) to host
 * permission requests; PermissionHost keeps the current one for reuse.
 */
class PermissionFragment : Fragment()
