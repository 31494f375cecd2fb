/*
 * Defines the empty page for the multi-state container. The library inflates layout_empty, then
 * onMultiStateViewCreate fills in a fixed title and the image. Set emptyImageRes before the view
 * is created, because it is read only at that point.
 */
package app.multistate.states

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes
import app.resources2.ImageRes
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class EmptyState : MultiState() {
    var emptyImageRes: Int = ImageRes.empty_state
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = inflater.inflate(LayoutRes.layout_empty, container, false)

    override fun onMultiStateViewCreate(view: View) {
        view.findViewById<TextView>(IdRes.tvEmptyTitle).setText("暂无内容")
        view.findViewById<ImageView>(IdRes.ivImg).setImageResource(emptyImageRes)
    }
}
