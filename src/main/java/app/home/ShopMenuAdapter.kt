/*
 * Builds the fixed list of shop menu entries on each bind and hands it to a MenuAdapter in the
 * single row's horizontal list. MenuItemClickHandler receives taps, and menuIndicator is attached
 * to the same list. Most entries carry a route built from AppConfig.getEnvOverride(). The coupon
 * entry's link depends on ToastUtils.hasCoupon, and four entries carry a flag read from the user's
 * permissions.
 */
package app.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import app.res.AppConfig
import app.resources.LayoutRes
import app.resources2.ImageRes
import app.ui.binding.MenuVhBinding
import com.calsavia.model_core.model.MenuItem
import homeui.MenuItemClickHandler
import homeui.ShopItemViewHolder
import app.toast.ToastUtils

/**
 * 店铺菜单适配器：仅一项，内含水平菜单RecyclerView。
 */
class ShopMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MenuVhBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes.layout_menu_vh, parent, false)
        )
        return ShopItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ShopItemViewHolder
        val binding = vh.binding
        // A new list is built on every bind, so permission values and ToastUtils.hasCoupon are
        // read again each time the row rebinds.
        val menus = ArrayList<MenuItem>()
        // Entries without a permission flag pass only clickUrl by name, each being
        // AppConfig.getEnvOverride() followed by a hash route.
        menus.add(MenuItem(ImageRes.iv_menu_shop_share, "\u5e97\u94fa\u5206\u4eab", clickUrl = AppConfig.getEnvOverride() + "#/storeFinishIndex"))
        menus.add(MenuItem(ImageRes.iv_menu_gallery, "\u5b9e\u62cd\u56fe\u5e93", clickUrl = AppConfig.getEnvOverride() + "#/atlas/index"))
        menus.add(MenuItem(ImageRes.iv_menu_video, "\u89c6\u9891\u5e93", clickUrl = AppConfig.getEnvOverride() + "#/videoIndex"))
        menus.add(MenuItem(ImageRes.iv_menu_sample, "\u7cbe\u7f8e\u6848\u4f8b", clickUrl = AppConfig.getEnvOverride() + "#/caseHome"))
        menus.add(MenuItem(ImageRes.iv_menu_product_center, "\u4ea7\u54c1\u4e2d\u5fc3", clickUrl = AppConfig.getEnvOverride() + "#/productIndex"))
        menus.add(MenuItem(ImageRes.iv_menu_plan, "\u65b9\u6848\u5e93", clickUrl = AppConfig.getEnvOverride() + "#/vrIndex"))
        menus.add(MenuItem(ImageRes.iv_menu_brand, "\u54c1\u724c\u4f18\u52bf", clickUrl = AppConfig.getEnvOverride() + "#/advantage/advantageHome"))
        // 按权限 key 读取用户权限值，缺省为 "0"
        menus.add(
            MenuItem(
                ImageRes.iv_menu_favourable,
                "\u4f18\u60e0\u5238",
                TextUtils.equals("0", UserSession.userDetails?.permsData?.firstOrNull { TextUtils.equals("coupon", it.key) }?.value ?: "0"),
                if (ToastUtils.hasCoupon == 1) AppConfig.couponListUrl() else AppConfig.chooseCouponUrl()
            )
        )
        // As with the coupon entry above, the third argument is true when the user's entry for
        // this key has the value "0", or when the session, permission list or key is missing. Only
        // another value makes it false. The coupon link is AppConfig.couponListUrl() only when
        // hasCoupon is exactly 1, and chooseCouponUrl() otherwise.
        menus.add(
            MenuItem(
                ImageRes.iv_menu_prize,
                "\u8f6c\u76d8\u62bd\u5956",
                TextUtils.equals("0", UserSession.userDetails?.permsData?.firstOrNull { TextUtils.equals("turntable", it.key) }?.value ?: "0"),
                AppConfig.getEnvOverride() + "#/bigWheelIndex"
            )
        )
        menus.add(
            MenuItem(
                ImageRes.iv_menu_invitation_card,
                "\u6743\u76ca\u5361",
                TextUtils.equals("0", UserSession.userDetails?.permsData?.firstOrNull { TextUtils.equals("invite", it.key) }?.value ?: "0"),
                AppConfig.getEnvOverride() + "#/activityCard"
            )
        )
        menus.add(
            MenuItem(
                ImageRes.iv_menu_activity,
                "\u79d2\u6740\u6d3b\u52a8",
                TextUtils.equals("0", UserSession.userDetails?.permsData?.firstOrNull { TextUtils.equals("spike", it.key) }?.value ?: "0"),
                AppConfig.getEnvOverride() + "#/seckillActivityIndex"
            )
        )
        menus.add(MenuItem(ImageRes.iv_menu_morning_pic, "\u65e9\u5b89\u56fe", clickUrl = AppConfig.getEnvOverride() + "#/poster/index"))
        menus.add(MenuItem(ImageRes.iv_menu_remove, "\u6838\u9500", clickUrl = AppConfig.getEnvOverride() + "#/scanIndex"))
        vh.binding.listMenu.isNestedScrollingEnabled = false
        // A new MenuAdapter is created on each bind and gets its click handler before its list,
        // then it is set on listMenu.
        val menuAdapter = MenuAdapter()
        menuAdapter.itemClickListener = MenuItemClickHandler(menuAdapter, binding)
        menuAdapter.setList(menus)
        vh.binding.listMenu.adapter = menuAdapter
        vh.binding.menuIndicator.setupWithRecyclerView(vh.binding.listMenu)
        // setOnClickListener makes the root clickable, so this empty listener consumes taps on the
        // row background.
        vh.binding.root.setOnClickListener { }
    }
}
