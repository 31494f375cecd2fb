/*
 * When a suggestion row is clicked, copies the name of the item at that position into the search
 * box. It clears the box's focus so the debounced watcher skips suggestions, then searches places
 * by name and city.
 */
package app.browser

import android.view.View
import app.adapter.BaseListAdapter
import app.mapnav.SimpleNameAdapter
import app.ui.Invoker3
import com.calsavia.blj.SearchPOIActivity

internal class SuggestClickHandler(val adapter: SimpleNameAdapter, private val activity: SearchPOIActivity) :
    Invoker3<BaseListAdapter<*, *>, View, Int, Unit> {
    override fun invoke3(p1: BaseListAdapter<*, *>, p2: View, p3: Int) {
        val item = adapter.items[p3]
        val page = SearchPOIActivity.INITIAL_PAGE
        activity.searchInput.setText(item.name)
        activity.searchInput.clearFocus()
        activity.searchPlaces(item.name, item.city)
    }
}
