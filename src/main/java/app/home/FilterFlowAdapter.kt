/*
 * Builds one tag view per IndexFilterItemChildren for a FlowLayout, sizing it by name length and
 * styling it by the item's isSelect flag. createView inflates a fresh view on each call and reads
 * the item only at that moment, so nothing here reacts to later changes in childItems.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.FlowAdapter
import com.calsavia.blj.commom.widget.flowlayout.FlowLayout
import com.calsavia.model_core.model.IndexFilterItemChildren
import app.context.AppContextHolder
import app.resources.LayoutRes
import app.ui.binding.FilterRightSmallSortItemBinding
import app.dimen.DimenUtil
import app.toast.ToastUtils

class FilterFlowAdapter : FlowAdapter() {

    /**
     * Callers replace or fill this list. getCount and createView both index into it, so each
     * requested position must be below its size.
     */
    var childItems: ArrayList<IndexFilterItemChildren> = arrayListOf()

    override fun getCount(): Int {
        return childItems.size
    }

    override fun createView(context: Context, flowLayout: FlowLayout, position: Int): View {
        val binding = FilterRightSmallSortItemBinding.bind(
            LayoutInflater.from(flowLayout.context).inflate(
                LayoutRes.item_filter_right_small_sort, flowLayout, false
            )
        )

        val indexFilterItemChildren = childItems[position]

        binding.text.apply {
            this.text = indexFilterItemChildren.name ?: ""
            // A name of at most four characters gets a fixed box from applyDimension (32 high, 70
            // wide). A longer name keeps the 32 height through dpToPx but wraps its width and adds
            // 8 of horizontal padding on each side, so its text is not squeezed into the fixed
            // width.
            if (indexFilterItemChildren.name.length <= 4) {
                // This edits the params created by inflating with the flow layout as parent,
                // rather than building new ones.
                layoutParams.apply {
                    this.height = DimenUtil.applyDimension(AppContextHolder.inst, 1, 32f).toInt()
                    this.width = DimenUtil.applyDimension(AppContextHolder.inst, 1, 70f).toInt()
                }
            } else {
                layoutParams.apply {
                    this.height = DimenUtil.dpToPx(32)
                    this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setPadding(DimenUtil.dpToPx(8), 0, DimenUtil.dpToPx(8), 0)
            }


            // Selected and unselected tags differ in text color and in the background from
            // createDrawable. The unselected background passes the same color string twice and a
            // width derived from 0f.
            if (indexFilterItemChildren.isSelect) {
                setTextColor(Color.parseColor("#FFEA3E4F"))
                background = app.helper.ToastUtils.createDrawable(
                    DimenUtil.applyDimension(AppContextHolder.inst, 1, 4f),
                    "#40EA3E4F",
                    "#14EA3E4F",
                    DimenUtil.applyDimension(AppContextHolder.inst, 1, 1f).toInt()
                )

            } else {
                setTextColor(Color.parseColor("#B3000000"))
                background = app.helper.ToastUtils.createDrawable(
                    DimenUtil.applyDimension(AppContextHolder.inst, 1, 4f),
                    "#FFF7F7F7",
                    "#FFF7F7F7",
                    DimenUtil.applyDimension(AppContextHolder.inst, 1, 0f).toInt()
                )
            }
        }
        return binding.root
    }
}
