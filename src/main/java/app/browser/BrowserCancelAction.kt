/*
 * Tells the web page that a pick was cancelled by posting JSON that carries the view model's type,
 * empty data and a cancel status.
 */
package app.browser

import app.util.toJson
import com.calsavia.blj.BrowserActivity

/**
 * 浏览器取消操作
 */
class BrowserCancelAction(private val activity: BrowserActivity) : () -> Unit {
    override fun invoke() {
        activity.postDataToH5(
            mapOf(
                "type" to activity.viewModel.type,
                "data" to "",
                "complete" to mapOf("status" to "cancel")
            ).toJson()
        )
    }
}
