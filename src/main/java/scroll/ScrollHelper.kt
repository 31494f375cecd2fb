package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list just far enough that an item shows.
 */
object ScrollHelper {

    /** Makes [position] visible in [recyclerView]; an item already on screen does not move the list. */
    fun scrollTo(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }
}
