/*
 * Cells are built in code, with no layout file, and bound from three pieces of adapter state:
 * items, selectedIndex and unreadCount. Entries come in through addTab. A change to selectedIndex
 * or unreadCount made from outside shows only after updateTabs redraws the cells. A tap updates
 * the selection and redraws, and it also uses the tapped tab's index as the activity's pager page,
 * so tab order follows page order.
 */
package app.menu

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.TabState
import com.calsavia.blj.main.BljMainActivity

/**
 * Bottom tab bar of the main screen: one cell (icon over label) per menu entry of app/init; the
 * selected cell shows its selected icon and colour. A tap selects the tab and turns the pager.
 */
class IndexMenuAdapter(private val activity: BljMainActivity) : RecyclerView.Adapter<IndexMenuAdapter.TabHolder>() {

    /** One tab: label, label colours (normal/selected) and icons (normal/selected). */
    class MenuItem(
        val label: String,
        val color: Int,
        val colorSel: Int,
        val icon: Drawable?,
        val iconSel: Drawable?,
    )

    /**
     * Holds the views made in onCreateViewHolder so binding needs no lookups; dot is the unread
     * badge over the icon's top-end corner.
     */
    class TabHolder(val root: LinearLayout, val icon: ImageView, val label: TextView, val dot: View) : RecyclerView.ViewHolder(root)

    /**
     * Adding here directly, rather than through addTab, sends no change notice, so updateTabs has
     * to follow.
     */
    val items = mutableListOf<MenuItem>()

    /**
     * Not range-checked: a value outside 0 until items.size leaves every tab drawn unselected.
     */
    var selectedIndex = 0

    /** Unread messages; while above 0 the last tab (我的, where the messages are) shows a red dot. */
    var unreadCount = 0

    /** Redraws every tab, after items or selectedIndex changed. */
    fun updateTabs() {
        // A full redraw covers both the old and the new selected cell and the badge at once.
        notifyDataSetChanged()
    }

    fun addTab(item: MenuItem) {
        items.add(item)
        // Entries are always appended, so the new position is size minus one, e.g. 4 after adding
        // a fifth tab.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val context = parent.context
        val dm = context.resources.displayMetrics
        // Converts dp to pixels: 24 dp at density 3.0 gives 72 px, and toInt truncates any
        // fraction.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, dm).toInt()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, dm).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, padding, 0, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The icon sits in a FrameLayout so the dot can overlap its corner instead of being laid
        // out beside it.
        val iconBox = FrameLayout(context)
        val icon = ImageView(context)
        iconBox.addView(icon, FrameLayout.LayoutParams(iconSize, iconSize))
        val dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, dm).toInt()
        val dot = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            // Hidden at creation; onBindViewHolder sets it again on every bind because holders are
            // reused.
            visibility = View.GONE
        }
        iconBox.addView(dot, FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.END))
        root.addView(iconBox, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val label = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            gravity = Gravity.CENTER
        }
        root.addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return TabHolder(root, icon, label, dot)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = items[position]
        // With selectedIndex 2, position 2 gets colorSel and iconSel and the others color and
        // icon; a null drawable clears the image.
        val selected = position == selectedIndex
        holder.label.text = item.label
        holder.label.setTextColor(if (selected) item.colorSel else item.color)
        holder.icon.setImageDrawable(if (selected) item.iconSel else item.icon)
        // Only the last position can show the dot: with 5 tabs and unreadCount 3 only position 4
        // does, and unreadCount 0 hides it everywhere.
        holder.dot.visibility = if (unreadCount > 0 && position == items.size - 1) View.VISIBLE else View.GONE
        // Each bind sets a new listener, replacing the one from the holder's earlier use.
        holder.root.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after items are inserted.
            val index = holder.bindingAdapterPosition
            // NO_POSITION occurs while the holder is being removed or its data awaits layout; the
            // tap is dropped.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the tab already shown asks its page to refresh.
            if (index == selectedIndex) {
                activity.viewModel.stateLiveData.value = TabState(index)
            }
            // selectedIndex is set before the redraw so the new cell is highlighted, and the pager
            // follows with the same index.
            selectedIndex = index
            updateTabs()
            activity.binding.viewPager.currentItem = index
        }
    }
}
