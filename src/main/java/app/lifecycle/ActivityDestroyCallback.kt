/*
 * Lifecycle callbacks that ignore every event except destruction, where they run a one-shot action
 * and then try to detach themselves.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

class ActivityDestroyCallback(
    var onDestroyAction: (() -> Unit)?,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyAction?.invoke()
        // Registering callbacks on a single activity exists only from API 29, so below that this
        // callback is not removed here.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this)
        }
        // Clearing the action makes later destroy events no-ops and drops whatever the lambda
        // captured.
        onDestroyAction = null
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
