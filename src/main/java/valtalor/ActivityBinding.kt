/*
 * Holds a view binding for an activity and sets it back to null when the activity is destroyed,
 * using a lifecycle observer when it can and activity lifecycle callbacks otherwise.
 */
package valtalor

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.lifecycle.ActivityDestroyCallback
import com.hi.dhl.binding.LifecycleObserver

/**
 * 通过生命周期回调把 binding 置为 null
 */
abstract class ActivityBinding<T: ViewBinding>(activity: Activity) {

    var binding: T? = null

    init {
        if (activity is ComponentActivity) {
            val lifecycle: Lifecycle = activity.lifecycle
            lifecycle.addObserver(LifecycleObserver(lifecycle, onDestroyAction = {binding=null}))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(ActivityDestroyCallback(ClearActivityBinding(this)))
        }
    }
}
