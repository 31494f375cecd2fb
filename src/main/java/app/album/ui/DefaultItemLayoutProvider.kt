/*
 * Maps every model and position to the same album row layout, ignoring both arguments.
 */
package app.album.ui

import com.calsavia.blj.R

class DefaultItemLayoutProvider : (Any, Int) -> Int {

    private val layout = R.layout.profile_album_item

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
