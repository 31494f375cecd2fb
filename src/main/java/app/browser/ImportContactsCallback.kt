package app.browser

import app.util.LogUtil
import com.calsavia.blj.DialogBrowserActivity

class ImportContactsCallback(private val activity: DialogBrowserActivity) : (Map<String, MutableList<Any>>) -> Unit {
    override fun invoke(p1: Map<String, MutableList<Any>>) {
        LogUtil.d("ST--->导入相册回调","bbb")
        // An empty map changes nothing: groups are kept and no loading dialog is shown.
        if (p1.isNotEmpty()){
            activity.pageGroups = p1
            activity.loadingDialog.show()
            for ((groupName,groupList) in p1){
                // Group names are ignored; there is one view model call per list.
                activity.viewModel.handleGroupList(groupList)
            }
        }
    }
}
