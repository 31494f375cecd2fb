/*
 * Shows a single header row that holds a pager of TopData pages and its indicator. Each bind
 * attaches a new TopDataAdapter built over the shared items list and links the indicator to the
 * pager. It then sets the row's top margin to the DimenUtil value for 52 plus
 * UserSession.retryCount.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import app.dimen.DimenUtil
import app.context.AppContextHolder.inst
import app.ext.setMargins
import app.resources.LayoutRes
import app.ui.binding.TopDataVhBinding
import com.calsavia.model_core.model.TopData
import homeui.ServiceViewHolder

class TopDataAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fill this list before binding. It goes to a new TopDataAdapter at each bind, and nothing in
     * this class sends a notify call when it changes.
     */
    val items = ArrayList<TopData>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceViewHolder).binding.apply {
            // This assumes the pager's first child is a RecyclerView; the cast throws otherwise.
            // Turning off its nested scrolling stops it from scrolling together with the outer
            // list.
            val child = vpTopData.getChildAt(0)
            (child as RecyclerView).isNestedScrollingEnabled = false
            vpTopData.adapter = TopDataAdapter(items)
            topDataIndicator.setupWithViewPager(vpTopData)

            root.setMargins(0, DimenUtil.applyDimension(inst, 1, 52f).toInt() + UserSession.retryCount, 0, 0)
            root.setOnClickListener(DeveloperClickListener.NOOP_ONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceViewHolder(TopDataVhBinding.bind(LayoutInflater.from(parent.context).inflate(LayoutRes.layout_top_data_vh, parent, false)))
    }

    /**
     * There is always one row, whatever the size of items.
     */
    override fun getItemCount() = 1
}
