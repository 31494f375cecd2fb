/*
 * A property delegate that inflates an Activity's ViewBinding on first read and sets its root as
 * the content view. It finds the generated static inflate(LayoutInflater) method by reflection and
 * caches the result in the binding field inherited from ActivityBinding. Below API 29, a plain
 * Activity also gets a headless fragment whose destroy callback clears that cached binding.
 */
package viewbinding

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.lifecycle.DestroyCallbackFragment
import valtalor.ActivityBinding
import valtalor.ClearActivityBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(viewBindingClass: Class<T>, private val activity: Activity) :
    ActivityBinding<T>(activity) {

    private var inflateMethod: Method = viewBindingClass.getMethod("inflate", LayoutInflater::class.java)

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return binding ?: run {
            // plain activities get a tagged lifecycle fragment, added only once
            if (activity !is FragmentActivity && activity !is AppCompatActivity && Build.VERSION.SDK_INT < 29) {
                val fragmentManager = activity.fragmentManager
                if (fragmentManager.findFragmentByTag("com.hi.dhl.binding.lifecycle_fragment") == null) {
                    fragmentManager.beginTransaction()
                        .add(DestroyCallbackFragment(onDestroyAction = ClearActivityBinding(this)), "com.hi.dhl.binding.lifecycle_fragment")
                        .commit()
                    // Running the commit at once puts the fragment in place, so a later lookup by
                    // tag finds it and no second fragment is added.
                    fragmentManager.executePendingTransactions()
                }
            }
            // inflate is static, so it is invoked with a null receiver.
            val t = inflateMethod.invoke(null, thisRef.layoutInflater) as T
            // The first read therefore replaces whatever content view the activity had.
            thisRef.setContentView(t.root)
            t.apply { binding = this }
        }
    }

}
