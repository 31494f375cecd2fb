/*
 * Resets the home screen in place. It re-registers the status-bar idle listener, empties the
 * cached pager pages and titles and the tab menu, asks the view model to reload, and re-arms toast
 * display.
 */
package app.main

import app.util.LogUtil
import app.toast.ToastUtils
import com.calsavia.blj.main.BljMainActivity

class RefreshHomeLambda(
    private val activity: BljMainActivity,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        LogUtil.d("ST--->刷新首页", "发发发发发")
        activity.statusBarHelper.registerIdleListener()
        var fragments = activity.fragments
        fragments?.let {
            for (item in it.fragments) {
                LogUtil.d("ST--->遍历缓存的fragment", item::class.java.name)
            }
            it.fragments.clear()
            it.titles.clear()
            // Notifying after both clears keeps the pager in step with the emptied page and title
            // lists.
            it.notifyDataSetChanged()
        }
        // 清空菜单
        activity.tabAdapter.run {
            this.items.clear()
            this.updateTabs()
        }

        activity.viewModel.reload()
        ToastUtils.hasShown = false
    }
}
