package app.main

import app.log.statusText
import app.toast.ToastHelper
import com.calsavia.blj.main.BljMainActivity

class RefreshHomeLambda(
    private val activity: BljMainActivity,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        statusText("ST--->刷新首页", "发发发发发")
        activity.statusBarHelper.show()
        var fragments = activity.fragments
        // Skipped when no pager adapter has been stored yet.
        fragments?.let {
            for (item in it.fragments) {
                statusText("ST--->遍历缓存的fragment", item::class.java.name)
            }
            // Fragments and titles are cleared before refreshFragments, so the pager is empty
            // until the reloaded data builds the tabs again.
            it.fragments.clear()
            it.titles.clear()
            it.refreshFragments()
        }
        // 清空菜单
        BljMainActivity.getTabAdapter(activity).run {
            this.items.clear()
            this.updateTabs()
        }

        BljMainActivity.getViewModel(activity).reload()
        ToastHelper.hasShown = false
    }
}
