package app.mine

import com.calsavia.blj.user.mine.SettingActivity

/**
 * Closes the settings page when the event "关闭设置页面" arrives.
 */
internal class SettingFinishAction(
   private val activity: SettingActivity
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.finish()
    }
}
