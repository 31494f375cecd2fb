/*
 * Shows a drop-down sort popup that lists FilterItem options through a FilterAdapter. Choices are
 * handled by GeneralSortSelectAction, which receives this dialog. setList appends to the adapter's
 * items without clearing them first.
 */
package com.calsavia.blj.index.dialog

import app.home.FilterAdapter
import android.content.Context
import com.calsavia.model_core.model.FilterItem
import com.lxj.xpopup.impl.PartShadowPopupView
import app.ui.binding.GeneralSortPopupBinding
import index.R

/**
 * 描述:通用排序弹窗
 */
public class GeneralSortDialog(
    context: Context?,
    public val onItemSelect: ((FilterItem) -> Unit)?
) : PartShadowPopupView(context) {

    private val myAdapter by lazy {
        FilterAdapter().apply {
            onItemSelected = GeneralSortSelectAction(this@GeneralSortDialog)
        }
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.popup_general_sort
    }

    public override fun onCreate() {
        GeneralSortPopupBinding.bind(popupImplView).run {
            list.adapter = myAdapter
            list.itemAnimator = null
        }
    }

    /**
     * This can run before onCreate because the adapter is created lazily on first use.
     */
    public fun setList(list: List<FilterItem>) {
        myAdapter.run {
            items.addAll(list)
            notifyDataSetChanged()
        }
    }
}
