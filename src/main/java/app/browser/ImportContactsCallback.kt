package app.browser

import app.util.LogUtil
import com.calsavia.blj.DialogBrowserActivity
import com.calsavia.blj.imagepicker.model.MediaModel

class ImportContactsCallback(private val activity: DialogBrowserActivity) : (Map<String, List<MediaModel>>) -> Unit {
    override fun invoke(p1: Map<String, List<MediaModel>>) {
        LogUtil.d("ST--->导入相册回调","bbb")
        // An empty map changes nothing: groups are kept and no loading dialog is shown.
        if (p1.isNotEmpty()){
            activity.mediaGroups = p1
            activity.loadingDialog.show()
            // Group names are ignored; all groups go up as one list, in map order.
            activity.viewModel.submitList(p1.values.flatten())
        }
    }
}
