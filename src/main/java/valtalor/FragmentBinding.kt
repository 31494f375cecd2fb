/*
 * Holds a view binding for a fragment and clears it when the fragment's view is destroyed. On
 * start, a FragmentManager callback is registered that nulls the binding and then unregisters
 * itself.
 */
package valtalor

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver

/**
 * 在 fragment 的 FragmentManager 上注册回调，用于清空 binding
 */
abstract class FragmentBinding<T: ViewBinding>(fragment: Fragment) {

    var binding: T? = null

    init {
        val lifecycle = fragment.lifecycle
        val registerCallback = RegisterFragmentCallback(fragment)
        // Registration waits for the start event because requireFragmentManager throws when the
        // fragment is not attached to a manager.
        lifecycle.addObserver(LifecycleObserver(lifecycle, onStartAction = registerCallback))
    }

    inner class RegisterFragmentCallback(val fragment: Fragment): ()->Unit {
        val owner: FragmentBinding<T>
            get() = this@FragmentBinding

        override fun invoke() {
            val manager = fragment.requireFragmentManager()
            manager.registerFragmentLifecycleCallbacks(FragmentBindingCallback(this, manager), false)
        }
    }
}
