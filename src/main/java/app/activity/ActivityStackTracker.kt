/*
 * Tracks live activities from lifecycle callbacks: creation adds a weak reference and the simple
 * class name, destruction removes them, and start or resume records the latest foreground
 * activity. Callers use the references to finish all activities outside a name list or to detect
 * one named LoginActivity.
 */
package app.activity

import app.util.LogUtil
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.context.AppContextHolder
import java.lang.ref.WeakReference

object ActivityStackTracker : Application.ActivityLifecycleCallbacks {

    var resumedActivity: WeakReference<Activity>? = null
    var resumedFragmentActivity: WeakReference<FragmentActivity>? = null
    @JvmField
    val activityRefs = mutableSetOf<WeakReference<Activity>>()
    /**
     * A set, so two live instances of one class share one entry, and destroying either removes it.
     */
    val activityNames = mutableSetOf<String>()

    fun finishActivitiesExcept(vararg excludeActivities: String) {
        activityRefs.forEach {
            val simpleName = it.get()?.javaClass?.simpleName
            LogUtil.d("ST--->\u9875\u9762\u6808", simpleName)
            // A cleared reference yields a null name, which never matches the list, and the safe
            // call then skips finishing it.
            if (!excludeActivities.contains(simpleName)) {
                it.get()?.finish()
            }
        }
    }

    fun finishAllTasks() {
        (AppContextHolder.inst.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .appTasks.forEach {
                it.finishAndRemoveTask()
            }
    }

    fun hasLoginActivity(): Boolean {
        return activityRefs.any { it.get()?.javaClass?.simpleName.equals("LoginActivity", ignoreCase = false) }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityRefs.add(WeakReference(activity))
        activityNames.add(activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        // A plain Activity leaves the previous FragmentActivity reference in place.
        if (activity is FragmentActivity) {
            resumedFragmentActivity = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        if (activity is FragmentActivity) {
            resumedFragmentActivity = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // WeakReference equality is by identity, so the entry is found by comparing its referent
        // with the destroyed activity.
        activityRefs.find { activity == it.get() }?.let { activityRefs.remove(it) }
        activityNames.remove(activity.javaClass.simpleName)
    }

}
