/*
 * Computes per-item offsets so that grid and staggered grid lists get even spacing between
 * columns. Span data is copied into GridItemData from whichever of the two layout managers is
 * attached, and any other manager throws.
 */
package app.home

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val itemSpacing: Int, // 像素单位
) : RecyclerView.ItemDecoration() {

    data class GridItemData(val spanCount: Int, val spanIndex: Int, val spanSize: Int)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager

        val itemData = when (layoutManager) {
            is GridLayoutManager -> {
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

                GridItemData(
                    layoutManager.spanCount,
                    layoutParams.spanIndex,
                    layoutParams.spanSize
                )
            }

            is StaggeredGridLayoutManager -> {
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

                val spanCount = layoutManager.spanCount

                // A full-span staggered item counts as covering every column, like a grid item
                // whose spanSize equals spanCount.
                GridItemData(
                    spanCount,
                    layoutParams.spanIndex,
                    if (layoutParams.isFullSpan) spanCount else 1
                )
            }

            else -> {
                throw UnsupportedOperationException("Bad layout params")
            }
        }

        val spanCount = itemData.spanCount
        val spanIndex = itemData.spanIndex
        val spanSize = itemData.spanSize

        val adapterPosition = parent.getChildAdapterPosition(view)

        // 设置第一行顶部间距
        if (adapterPosition in 0..1) {
            outRect.top = itemSpacing / 2
        }
        Log.d(
            "ItemDecoration",
            "spanCount:$spanCount<--->spanIndex:$spanIndex<--->spanSize:$spanSize"
        )

        /**
         * Worked example with 2 spans and a spacing of 20: span 0 gets left 20 and right 10, and
         * span 1 gets left 10 and right 20. The outer edges get 20 and the two inner halves add up
         * to 20 between columns.
         */
        outRect.left = ((spanCount - spanIndex) / spanCount.toFloat() * itemSpacing).toInt()
        outRect.right = ((spanIndex + spanSize) / spanCount.toFloat() * itemSpacing).toInt()
        /**
         * Every item gets a full bottom gap, which also separates the rows.
         */
        outRect.bottom = itemSpacing
    }
}
