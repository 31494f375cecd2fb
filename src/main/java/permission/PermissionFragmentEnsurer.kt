/*
 * Returns the PermissionFragment for an activity. The fragment stored on the current
 * PermissionHost is reused; otherwise a new one is attached through a transaction and stored back
 * on the host. Activities that are not a FragmentActivity cause an IllegalArgumentException.
 */
package permission

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import permission.host.AttachFragmentAction
import permission.host.PermissionFragment
import permission.host.PermissionHost

internal object PermissionFragmentEnsurer : (Activity) -> PermissionFragment {
    override fun invoke(activity: Activity): PermissionFragment {
        val host = PermissionHost.instance.current()

        if (activity is FragmentActivity) {

            // Reuse the host's fragment, or create one and attach it to the activity.
            val permissionFragment: PermissionFragment? = host.fragment ?: PermissionFragment().also { fragment ->
                activity.supportFragmentManager.beginTransaction().also(AttachFragmentAction(fragment)).commitNow()
            }

            // Stored so the next call skips creating a fragment; the commitNow above attaches a
            // new fragment synchronously before this method returns.
            host.fragment = permissionFragment

            return checkNotNull(permissionFragment) { "impossible!" }
        } else {
            throw IllegalArgumentException("Unable to ensure the permission Fragment on Context $activity")
        }
    }
}
