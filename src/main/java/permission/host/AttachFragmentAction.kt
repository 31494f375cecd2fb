package permission.host

import androidx.fragment.app.FragmentTransaction

/**
 * Transaction step that adds the headless permission fragment (no container) under its tag.
 */
class AttachFragmentAction(private val fragment: PermissionFragment) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.add(fragment, "[permission_fragment]")
    }
}
