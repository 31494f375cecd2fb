package app.main

import com.calsavia.blj.main.BljMainActivity
import com.calsavia.model_core.model.MsgResponse

/**
 * Unread counts arrived: the tab bar shows the red dot while any message is unread.
 */
class MsgResponseHandler(private val activity: BljMainActivity) : (MsgResponse) -> Unit {
    override fun invoke(response: MsgResponse) {
        activity.tabAdapter.run {
            unreadCount = response.data.sumOf { it.num }
            updateTabs()
        }
    }
}
