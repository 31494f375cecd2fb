/*
 * Forwards OnItemMovedListener calls to the owner adapter's onSelectionChanged, and does nothing
 * while that is null.
 */
package app.home

import homeui.OnItemMovedListener

class ItemSelectionBridge(private val owner: IndexFilterRightAdapter) : OnItemMovedListener {
    override fun onItemMoved(position: Int, delta: Int) {
        owner.onSelectionChanged?.invoke(position, delta)
    }
}
