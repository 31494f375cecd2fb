/*
 * Receives the source and target indexes when an item is moved.
 */
package homeui

interface OnItemMovedListener {
    fun onItemMoved(fromIndex: Int, toIndex: Int)
}
