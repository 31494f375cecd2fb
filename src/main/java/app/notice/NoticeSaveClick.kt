package app.notice

import android.view.View
import com.calsavia.blj.user.notification.NotificationSettingActivity

/**
 * Tip icons of the 1st, 3rd and 5th notice rows (visitor, customer, chat): idx 0, 1, 2.
 */
class NoticeSaveClick(
    private val activity: NotificationSettingActivity,
    private val idx: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val msg = when (idx) {
            0 -> "开启后，有访客浏览您分享的内容时会通知您"
            1 -> "开启后，客户有新动态时会通知您"
            else -> "开启后，收到新的聊天消息时会通知您"
        }
        activity.showTipBubble(v, msg)
    }
}
