/*
 * Handles picker results. It logs the first item's path, then submits a non-empty image list to
 * the activity's view model and dismisses the loading popup. An empty list leaves both untouched.
 */
package app.browser

import app.util.LogUtil
import app.imagepicker.PickerCallBackData
import app.ui.Invoker0
import com.calsavia.blj.BrowserActivity

class MediaLoadHandler(private val data: PickerCallBackData, private val activity: BrowserActivity) : Invoker0<Unit> {
    override fun invoke() {
        val list = data.imgList
        val firstOrNull = list.firstOrNull()
        LogUtil.d("ST--->获取的媒体数组1", firstOrNull?.path)
        if (list.isNotEmpty()) {
            val flag = BrowserActivity.DEFAULT_FLAG
            activity.viewModel.submitList(list)
            activity.loadingPopup.value.dismiss()
        }
    }
}
