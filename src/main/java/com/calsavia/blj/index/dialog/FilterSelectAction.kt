/*
 * Handles a pick in the right-hand filter list. It stores the picked index pos2 on the left row at
 * pos1, redraws that row, scrolls to it and selects it, then passes the right adapter's summary to
 * the dialog's onSelect.
 */
package com.calsavia.blj.index.dialog

import app.util.LogUtil
import app.home.IndexFilterRightAdapter
import scroll.ScrollHelper

class FilterSelectAction(private val thisApply: IndexFilterRightAdapter, private val dialog: FilterDialog) : (Int, Int) -> Unit {

    override fun invoke(pos1: Int, pos2: Int) {
        // Any exception, such as pos1 being outside mListData, is swallowed, and the remaining
        // steps are skipped.
        runCatching {
            LogUtil.d("ST--->选中的东西", thisApply.getSelectedSummary())
            val leftAdapter = dialog.leftAdapter
            val item = leftAdapter.mListData[pos1]
            item.totalItemSelect = pos2
            leftAdapter.notifyItemChanged(pos1)
            ScrollHelper.scrollTo(dialog.binding.leftList, pos1)
            dialog.leftAdapter.selectPosition(pos1)
            dialog.onSelect?.invoke(thisApply.getSelectedSummary())
        }
    }
}
