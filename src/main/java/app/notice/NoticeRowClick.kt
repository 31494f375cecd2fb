package app.notice

import android.view.View
import com.calsavia.blj.user.notification.NotificationSettingActivity

/**
 * Tip icons of the 2nd and 4th notice rows (material, to-do): idx 0, 1.
 */
class NoticeRowClick(
    private val activity: NotificationSettingActivity,
    private val idx: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val msg = when (idx) {
            0 -> "开启后，有新素材发布时会通知您"
            else -> "开启后，有新的待办事项时会通知您"
        }
        activity.showTipBubble(v, msg)
    }
}
