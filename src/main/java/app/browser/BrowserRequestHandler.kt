/*
 * Turns an image-picker result into a reply to the page: showResultData gets the isOK flag, a
 * MediaLoadHandler for the picked media and a BrowserCancelAction, so the choice between them is
 * made there.
 */
package app.browser

import app.util.LogUtil
import app.imagepicker.PickerCallBackData
import app.util.showResultData
import com.calsavia.blj.BrowserActivity

/**
 * 浏览器请求处理器
 */
class BrowserRequestHandler(private val activity: BrowserActivity) : (PickerCallBackData) -> Unit {
    override fun invoke(data: PickerCallBackData) {
        LogUtil.d("ST--->有回调", "啊啦啊")
        val mediaListData = data.isOK
        showResultData(
            mediaListData,
            MediaLoadHandler(data, activity),
            BrowserCancelAction(activity)
        )
    }
}
