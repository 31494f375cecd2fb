/*
 * Handles a click in the menu grid by reading the MenuItem at the clicked position and opening a
 * URL through RouteNavigator under the route "浏览器". Locked items only show a toast, and the "优惠券"
 * item picks its URL from a switch.
 */
package homeui

import android.text.TextUtils
import android.view.View
import app.adapter.BaseListAdapter
import app.home.MenuAdapter
import app.res.AppConfig
import app.toast.ToastUtils
import app.ui.binding.MenuVhBinding
import com.calsavia.model_core.model.MenuItem
import route.RouteNavigator

internal class MenuItemClickHandler(
    private val adapter: MenuAdapter,
    private val binding: MenuVhBinding,
) : (BaseListAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(listAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // The item comes from the MenuAdapter given at construction, not from the listAdapter
        // passed to invoke.
        val item = adapter.items[position] as MenuItem
        if (item.isLock) {
            ToastUtils.show(AppConfig.kefuCodeUrl())
            return
        }
        val chooseCouponUrl = if ((TextUtils.equals("优惠券", item.title))) {
            // 优惠券入口根据开关选择跳转地址
            val chooseCouponSwitch = ToastUtils.hasCoupon
            // Only a switch value of exactly 1 chooses couponListUrl; every other value chooses
            // chooseCouponUrl.
            if (chooseCouponSwitch == 1) {
                AppConfig.couponListUrl()
            } else {
                AppConfig.chooseCouponUrl()
            }
        } else {
            item.clickUrl
        }
        RouteNavigator.startActivityPager(
            binding.root.context, "浏览器", arrayOf("html" to (chooseCouponUrl))
        )
    }
}
