package app.album.ui

import com.calsavia.blj.R

/**
 * Every model and position maps to the one album row layout.
 */
class ItemLayoutProvider : (Any, Int) -> Int {

    private val layout = R.layout.profile_album_item

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
