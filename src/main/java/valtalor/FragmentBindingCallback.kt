/*
 * Watches a FragmentManager for the view destruction of one fragment, then clears that fragment's
 * binding and unregisters itself so it acts once.
 */
package valtalor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

class FragmentBindingCallback<T: ViewBinding>(private val registerCallback: FragmentBinding<T>.RegisterFragmentCallback, private val manager: FragmentManager)
    : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // Only the fragment stored in the register callback matches; view destruction of any other
        // fragment in the manager is ignored.
        if (f == registerCallback.fragment) {// 对应的 fragment 回调时把 binding 置为 null，并注销该回调
            registerCallback.owner.binding = null
            manager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
