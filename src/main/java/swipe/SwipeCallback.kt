/*
 * Drives drag and swipe for a BindingAdapter list through ItemTouchHelper. Movement flags come
 * from each model's ItemDrag and ItemSwipe values. A swipe moves only the child tagged "swipe"
 * when one exists. Drags reorder adapter.models as they happen and remember the last source and
 * target holders, and once the state returns to idle, the end of the drag is reported through
 * onDragFinished. A finished swipe removes the item from the adapter and its model list.
 */
package swipe

import com.drake.brv.BindingAdapter
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.listener.ItemDrag
import com.drake.brv.listener.ItemSwipe
import com.drake.brv.utils.bindingAdapter

open class SwipeCallback : ItemTouchHelper.Callback() {

    /** 记录当前拖拽事件的交互源，松手后提交 move */
    private var pendingSource: BindingAdapter.BindingViewHolder? = null

    /** 记录当前拖拽事件的交互目标，松手后提交 move */
    private var pendingTarget: BindingAdapter.BindingViewHolder? = null

    /** 记录当前交互状态 */
    private var actionState: Int = 0

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {

        var dragFlags = 0
        var swipeFlags = 0
        // Holders from other adapters, and models that implement neither interface, get 0 flags,
        // so they can be neither dragged nor swiped.
        if (viewHolder is BindingAdapter.BindingViewHolder) {
            val itemData = viewHolder.getModelOrNull<Any>()
            dragFlags = if (itemData is ItemDrag) {
                itemData.dragFlags
            } else {
                0
            }
            swipeFlags = if (itemData is ItemSwipe) {
                itemData.swipeFlags
            } else {
                0
            }
        }
        // 滑动标记左移 8 位，拖拽标记左移 16 位，低位为两者之和
        return swipeFlags shl 8 or (swipeFlags or dragFlags) or (dragFlags shl 16)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        // 1 为滑动状态
        if (actionState == 1) {
            // When the row has this tagged child, only that child follows the finger and the row
            // stays in place. Rows without the tag fall back to the default translation.
            val target = viewHolder.itemView.findViewWithTag<View>("swipe")
            if (target != null) {
                target.translationX = dX
            } else {
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // ItemTouchHelper reads this as a fraction of the item's size, so 1 means the row must
        // travel its full width before it counts as swiped.
        return 1F
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        val adapter = recyclerView.bindingAdapter
        val fromPosition = recyclerView.getChildLayoutPosition(source.itemView)
        val toPosition = recyclerView.getChildLayoutPosition(target.itemView)

        if (source is BindingAdapter.BindingViewHolder && target is BindingAdapter.BindingViewHolder) {
            val itemData = target.getModelOrNull<Any>()
            // Only the target's model decides. A drop onto a model without drag flags leaves the
            // list untouched.
            if (itemData is ItemDrag && itemData.dragFlags != 0) {
                // Layout positions count header rows while models does not. With headerCount 1,
                // layout position 4 becomes model index 3.
                val fromPositionWithoutHeader = fromPosition - adapter.headerCount
                val toPositionWithoutHeader = toPosition - adapter.headerCount
                // models must be an ArrayList, or this cast throws.
                val removedData = (adapter.models as ArrayList<Any?>)[fromPositionWithoutHeader]
                val sourceData = adapter.models as ArrayList<Any?>
                sourceData.removeAt(fromPositionWithoutHeader)
                sourceData.add(toPositionWithoutHeader, removedData)
                adapter.notifyItemMoved(fromPosition, toPosition)
                // 记录交互目标，松手提交数据 move 事件
                pendingSource = source
                pendingTarget = target
            }
        }
        // The move is already applied above, so ItemTouchHelper itself is told nothing moved.
        return false
    }

    /**
     * Called with the drop target once a drag ends; does nothing here.
     */
    open fun onDragFinished(target: BindingAdapter.BindingViewHolder) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        // 0 为空闲状态，2 为拖拽状态
        if (state == 0) {
            // 拖动结束
            if (actionState == 2 && pendingSource != null && pendingTarget != null) {
                // Reached only if onMove recorded at least one move during that drag.
                onDragFinished(pendingTarget!!)
            }
            // Cleared on every idle call, so a later drag never reports holders left over from an
            // earlier one.
            pendingSource = null
            pendingTarget = null
        } else {
            // Only non-idle states are stored, so when the idle call arrives actionState still
            // holds the state just left; 2 there means a drag has ended.
            actionState = state
        }
    }

    /**
     * The removal uses the holder's position, less the header count, as a list index.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = viewHolder.bindingAdapter as? BindingAdapter
        val position = viewHolder.layoutPosition
        // The adapter is notified before the model list changes. Example: headerCount 2 and
        // layoutPosition 5 remove models index 3.
        adapter?.notifyItemRemoved(position)
        val data = adapter?.models as ArrayList<Any?>
        data.removeAt(position - (adapter?.headerCount ?: 0))
    }
}
