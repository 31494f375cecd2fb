/*
 * Builds a VIP upgrade or trial-card popup from a LevelupAlert: init turns the alert's perms into
 * an ordered list of benefit tiles, and the tile count picks one of two layouts. getImplLayoutId
 * and onCreate both branch on layoutVariant, so the inflated layout and the binding class used in
 * onCreate match. onCreate fills the heading, the validity dates and the confirm button according
 * to alertType. It then shows the tiles in a grid whose column count and padding depend on the
 * variant, and the confirm button only dismisses the popup.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import adapter.MenuItemAdapter
import ext.setOnSafeClickListener
import app.dimen.dp
import app.binding.main.DialogVipUpgrade1Binding
import app.binding.main.DialogVipUpgrade2Binding
import app.resources2.ImageRes
import app.res.LayoutRes
import com.calsavia.model_core.model.LevelupAlert
import com.calsavia.model_core.model.MenuItem
import com.lxj.xpopup.core.CenterPopupView

class VipUpgradeDialog(
    context: Context?,
    val data: LevelupAlert
) : CenterPopupView(context) {

    /**
     * Holds the tiles in the order their matching perms appear in data.perms; the same list
     * instance is handed to the grid adapter.
     */
    val list: MutableList<MenuItem> = ArrayList()
    /**
     * LinkedHashMap keeps perm order, and a repeated key keeps only its last value.
     */
    val map: MutableMap<String, String> = LinkedHashMap()

    // Kept per instance, so each dialog's own tile count decides its layout.
    private var layoutVariant = 1

    init {
        LogUtil.d("ST--->进来获取的东西", data)
        // The map is filled before the tile loop because clue_enc must be known when the clue tile
        // is added.
        for (perm in data.perms) {
            map[perm.key] = perm.value
        }
        //检查素材权限
        val hasJicai =
            map.map { it.key.startsWith("material_") && TextUtils.equals("1", it.value) }
        //线索信息
        val clueEnc = map["clue_enc"] ?: "0"
        val enc = TextUtils.equals("0", clueEnc)

        //检查是否有素材
        var hasMaterial = false
        // This loop walks data.perms rather than the map, so a repeated clue, store_decoration,
        // customer_report or im key adds its tile again; only the material tile is limited to one,
        // by hasMaterial. For example, material_a=1, material_b=1, clue=1 and im=1 give three
        // tiles: material, clue and im.
        for (perm in data.perms) {
            if (perm.key.startsWith("material_")
                && !hasMaterial
                && TextUtils.equals("1", perm.value)
            ) {
                list.add(MenuItem(ImageRes.iv_equity_3, "海量\n素材分享"))
                hasMaterial = true
            }
            //精美线上门店
            if (TextUtils.equals("store_decoration", perm.key)) {
                // Unlike the other tiles, this one is added whatever the perm's value is.
                list.add(MenuItem(ImageRes.iv_equity_4, "精美\n线上门店"))
            }
            //查看线索
            if (TextUtils.equals("clue", perm.key) && TextUtils.equals("1", perm.value)) {
                if (enc) {
                    list.add(MenuItem(ImageRes.iv_equity_1, "查看访客\n精准信息"))
                } else {
                    list.add(MenuItem(ImageRes.iv_equity_1, "查看访客\n信息"))
                }
            }

            //客户报告
            if (TextUtils.equals("customer_report", perm.key)
                && TextUtils.equals("1", perm.value)
            ) {
                list.add(MenuItem(ImageRes.iv_equity_2, "解锁客户\n管理功能"))
            }

            //实时接受客户消息
            if (TextUtils.equals("im", perm.key) && perm.value == "1") {
                list.add(MenuItem(ImageRes.iv_equity_5, "实时接收\n客户消息"))
            }
        }

        // Up to four tiles use variant 1 and five or more use variant 2. For example, five tiles
        // give variant 2 with a three-column grid of two rows.
        layoutVariant = if (list.size <= 4) {
            1
        } else {
            2
        }
    }

    override fun getImplLayoutId() =
        if (layoutVariant == 1)
            LayoutRes.dialog_vip_upgrade_1
        else LayoutRes.dialog_vip_upgrade_2

    override fun onCreate() {
        if (layoutVariant == 1) {
            // Exactly four tiles get four columns in one row, while zero to three tiles keep three
            // columns.
            var spanCount = 3
            if (list.size == 4) {
                spanCount = 4
            }
            val binding = DialogVipUpgrade1Binding.bind(popupImplView)
            // alertType 2 shows the trial-card heading, background and button text; any other
            // value shows the upgrade heading and styling.
            if (data.alertType == 2) {
                binding.sbTipText.text = "您已获得\n${data.userType}体验卡"
                binding.sbTipText.setTextColor(Color.parseColor("#68230b"))
                binding.dateText.setBackgroundResource(ImageRes.index_vip_expert_date_bg)
                binding.dateText.setTextColor(Color.parseColor("#ffffff"))
                binding.tvSure.text = "我知道了"
                binding.tvSure.setTextColor(Color.parseColor("#5E2C0F"))
            } else {
                binding.sbTipText.text = "恭喜您\n升级为${data.userType}"
                binding.sbTipText.setTextColor(Color.parseColor("#774223"))
                binding.dateText.setBackgroundResource(ImageRes.vip_upgrade_date_bg)
                binding.dateText.setTextColor(Color.parseColor("#ff885334"))
                binding.tvSure.text = "确认"
                binding.tvSure.setTextColor(Color.parseColor("#68230B"))
            }

            binding.dateText.text = "有效期：${data.startTime} 至 ${data.endTime}"
            binding.recy.layoutManager = GridLayoutManager(context, spanCount)
            // The padding is set per column count, so the four-column and three-column grids get
            // different insets inside the card.
            if (spanCount == 4) {
                binding.recy.setPadding(
                    67.dp,
                    44.dp,
                    50.dp,
                    0
                )
            } else {
                binding.recy.setPadding(
                    71.dp,
                    44.dp,
                    29.dp,
                    0
                )
            }
            val adapter = MenuItemAdapter()
            adapter.items = list
            binding.recy.adapter = adapter

            binding.tvSure.setOnSafeClickListener {
                dismiss()
            }
        } else {
            // Variant 2 repeats the variant 1 text and styling, but it always uses three columns
            // and its own fixed padding.
            val binding = DialogVipUpgrade2Binding.bind(popupImplView)
            if (data.alertType == 2) {
                binding.sbTipText.text = "您已获得\n${data.userType}体验卡"
                binding.sbTipText.setTextColor(Color.parseColor("#68230b"))
                binding.dateText.setBackgroundResource(ImageRes.index_vip_expert_date_bg)
                binding.dateText.setTextColor(Color.parseColor("#ffffff"))
                binding.tvSure.text = "我知道了"
                binding.tvSure.setTextColor(Color.parseColor("#5E2C0F"))
            } else {
                binding.sbTipText.text = "恭喜您\n升级为${data.userType}"
                binding.sbTipText.setTextColor(Color.parseColor("#774223"))
                binding.dateText.setBackgroundResource(ImageRes.vip_upgrade_date_bg)
                binding.dateText.setTextColor(Color.parseColor("#ff885334"))
                binding.tvSure.text = "确认"
                binding.tvSure.setTextColor(Color.parseColor("#68230B"))
            }

            binding.dateText.text = "有效期：${data.startTime} 至 ${data.endTime}"
            binding.recy.layoutManager = GridLayoutManager(context, 3)
            binding.recy.setPadding(
                71.dp,
                47.dp,
                50.dp,
                0
            )
            val adapter = MenuItemAdapter()
            adapter.items = list
            binding.recy.adapter = adapter

            binding.tvSure.setOnSafeClickListener {
                dismiss()
            }
        }

    }

    /**
     * Paints the text with a horizontal gradient running from x=0 to textSize times the character
     * count. For example, 40 px text with 5 characters spans 200 px. CLAMP repeats the end colors
     * past that point, and invalidate redraws the view.
     */
    private fun setTextViewStyles(textView: TextView) {
        val linearGradient = LinearGradient(
            0f, 0f, textView.paint.textSize * textView.text.length, 0f,
            Color.parseColor("#D11B1E3F"),
            Color.parseColor("#D1623912"),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = linearGradient
        textView.invalidate()
    }
}
