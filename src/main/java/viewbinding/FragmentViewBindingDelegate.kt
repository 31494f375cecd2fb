/*
 * A property delegate that creates a Fragment's ViewBinding on first read and caches it in the
 * binding field inherited from FragmentBinding. If the fragment has no view yet, the binding is
 * inflated as a new tree. Otherwise it binds to the existing view. Both paths use the generated
 * static methods found by reflection.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import valtalor.FragmentBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanBePrivate")
class FragmentViewBindingDelegate<T : ViewBinding>(viewBindingClass: Class<T>,
                                                   fragment: Fragment) : FragmentBinding<T>(fragment) {

    private val inflateMethod: Method =
        viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
    private val bindMethod: Method =
        viewBindingClass.getMethod("bind", View::class.java)

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            // a failed lifecycle check is only logged, the binding is still created
            try {
                // viewLifecycleOwner itself throws IllegalStateException when no view exists. The
                // catch below also swallows that and only prints it.
                if (!thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    throw IllegalStateException("cannot use binding in before onCreateView() or after onDestroyView() from 1.1.4. about [issue](https://github.com/hi-dhl/Binding/issues/31#issuecomment-1109733307)")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The inflate path builds views that this code never attaches to the fragment, while
            // bind wraps the views the fragment already shows.
            @Suppress("UNCHECKED_CAST")
            val t = if (thisRef.view == null) {
                // inflate(inflater: LayoutInflater)
                inflateMethod.invoke(null, thisRef.layoutInflater) as T
            } else {
                // bind(view: View)
                bindMethod.invoke(null, thisRef.view) as T
            }
            // Later reads return this cached binding until something clears the field.
            t.apply { binding = this }
        }
    }

}
