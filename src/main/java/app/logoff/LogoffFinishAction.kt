/*
 * Finishes the given activity one second after it is invoked, by posting the call through a
 * LifecycleHandler built on that activity.
 */
package app.logoff

import com.calsavia.blj.commom.common.helper.LifecycleHandler
import com.calsavia.blj.user.logoff.LogoffActivity

internal class LogoffFinishAction(private val activity: LogoffActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        LifecycleHandler(activity).postDelayed({ activity.finish() }, 1000)
    }
}
