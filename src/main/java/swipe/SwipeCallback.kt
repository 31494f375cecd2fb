package swipe

import adapters.ItemAdapter
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s_2
import item.ItemDrag
import item.ItemSwipe
import util.itemAdapter
import util.onDragFinished

/**
 * Drag source and target are held until the state returns to idle, and the finished drag is
 * reported then.
 */
class SwipeCallback : s_2.d_2() {

    /** 记录当前拖拽事件的交互源，松手后提交 move */
    private var pendingSource: ItemAdapter.ItemHolder? = null

    /** 记录当前拖拽事件的交互目标，松手后提交 move */
    private var pendingTarget: ItemAdapter.ItemHolder? = null

    /** 记录当前交互状态 */
    private var actionState: Int = 0

    override fun e(
        recyclerView: RecyclerView, viewHolder: RecyclerView.b0_2
    ): Int {

        // Each flag set must fit in 8 bits to keep the shifted fields apart. Example: swipe 4,
        // drag 3 gives 1024 | 7 | 196608 = 197639.
        var dragFlags = 0
        var swipeFlags = 0
        // Holders of other types get 0 for both drag and swipe.
        if (viewHolder is ItemAdapter.ItemHolder) {
            val itemData = viewHolder.item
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

    override fun h(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.b0_2,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        // 1 为滑动状态
        if (actionState == 1) {
            // In state 1 only the child tagged "swipe" moves; if the row has no such child, the
            // super call handles it.
            val target = viewHolder.g.findViewWithTag<View>("swipe")
            if (target != null) {
                target.translationX = dX
            } else {
                super.h(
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
            super.h(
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

    override fun f(viewHolder: RecyclerView.b0_2): Float {
        return 1F
    }

    override fun i(
        recyclerView: RecyclerView,
        source: RecyclerView.b0_2,
        target: RecyclerView.b0_2
    ) {

        val adapter = recyclerView.itemAdapter
        val fromPosition = recyclerView.L(source.g)
        val toPosition = recyclerView.L(target.g)

        if (source is ItemAdapter.ItemHolder && target is ItemAdapter.ItemHolder) {
            val itemData = target.item
            // Drops onto items without drag flags leave the list untouched.
            if (itemData is ItemDrag && itemData.dragFlags != 0) {
                // The backing list excludes headers. With one header, positions 3 and 5 become
                // indices 2 and 4.
                val fromPositionWithoutHeader = fromPosition - adapter.headerCount
                val toPositionWithoutHeader = toPosition - adapter.headerCount
                val removedData = (adapter.items as ArrayList<Any?>)[fromPositionWithoutHeader]
                val sourceData = adapter.items as ArrayList<Any?>
                // Removing first and then inserting at the target index lands correctly both ways:
                // [A,B,C,D] moving 1 to 3 gives [A,C,D,B].
                sourceData.removeAt(fromPositionWithoutHeader)
                sourceData.add(toPositionWithoutHeader, removedData)
                adapter.m(fromPosition, toPosition)
                // 记录交互目标，松手提交数据 move 事件
                pendingSource = source
                pendingTarget = target
            }
        }
    }

    /**
     * actionState keeps the last non-idle state, so on reaching 0 it tells whether the gesture was
     * a drag.
     */
    override fun j(state: Int) {
        // 0 为空闲状态，2 为拖拽状态
        if (state == 0) {
            // 拖动结束
            if (actionState == 2 && pendingSource != null && pendingTarget != null) {
                onDragFinished(pendingTarget!!)
            }
        } else {
            actionState = state
        }
    }

    /**
     * The removal uses the holder's position as a list index directly.
     */
    override fun k(viewHolder: RecyclerView.b0_2) {
        val adapter = viewHolder.y as? ItemAdapter
        val position = viewHolder.i()
        adapter?.p(position)
        val data = adapter?.items as ArrayList<Any?>
        data.removeAt(position)
    }
}
