/*
 * Binds each TopData entry into a summary card that shows the current month, a label chosen by
 * position, and three counts (share, visitor, visit), each with an optional gain badge. For each
 * count, onBindViewHolder checks its compare value. When the value is positive it shows the plus
 * view with "+N" and calls applyItemLayout with 1. Otherwise it hides the plus view and calls
 * applyItemLayout with 0. applyItemLayout then re-anchors that count's layout above the given view
 * id.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.resources.LayoutRes
import app.resources.ViewIds
import app.ui.binding.PagerIndexTopBinding
import app.dimen.DimenUtil
import com.calsavia.model_core.model.TopData
import java.util.Calendar

class TopDataAdapter(
    val items: List<TopData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PagerIndexTopBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_pager_index_top, parent, false)
        return TopViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TopViewHolder
        val data = items[position]
        val z = viewHolder.binding
        // The click listener is built from the bound position and replaces the previous one on
        // every bind.
        z.root.setOnClickListener(OpenDataPanelClickListener(position))
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; in January it reads 0 and shows
        // "1". The month comes from the device clock at bind time, not from the data.
        z.tvMouth.setText(java.lang.String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1))
        // Position 0 gets the first label, and every other position gets the second.
        z.tvMouthDec.setText(AppContextHolder.choose(position == 0, {
            "月/个人"

        },  {
            "月/店主"

        }))
        z.tvShareCounts.setText(java.lang.String.valueOf(data.shareCount))
        // Example: a shareCountCompare of 5 shows "+5" and passes 1, while 0 or a negative value
        // hides the plus view and passes 0. The visitor and visit blocks below follow the same
        // rule.
        AppContextHolder.choose(data.shareCountCompare > 0, {
            val tv_share_plus = z.tvSharePlus
            AppContextHolder.visible(
                tv_share_plus
            )
            z.tvSharePlus.setText(StringBuilder().append("+").append(data.shareCountCompare)
                .toString())
            applyItemLayout(z.layoutShare, 1, ViewIds.tv1)
        },  {
            applyItemLayout(z.layoutShare, 0, ViewIds.tv1)
            val tv_share_plus2 = z.tvSharePlus
            AppContextHolder.gone(
                tv_share_plus2
            )
        })
        z.tvVisitorCounts.setText(java.lang.String.valueOf(data.customerCount))
        AppContextHolder.choose(data.customerCountCompare > 0, {
            val tv_visitor_plus = z.tvVisitorPlus
            AppContextHolder.visible(
                tv_visitor_plus
            )
            z.tvVisitorPlus.setText(StringBuilder().append("+").append(data.customerCountCompare)
                .toString())
            applyItemLayout(z.layoutVisitor, 1, ViewIds.tv2)
        },  {
            val tv_visitor_plus2 = z.tvVisitorPlus
            AppContextHolder.gone(
                tv_visitor_plus2
            )
            applyItemLayout(z.layoutVisitor, 0, ViewIds.tv2)
        })
        z.tvVisitCounts.setText(java.lang.String.valueOf(data.visitCount))
        AppContextHolder.choose(data.visitCountCompare > 0, {
            val tv_visit_plus = z.tvVisitPlus
            AppContextHolder.visible(tv_visit_plus)
            val tv_visit_plus2 = z.tvVisitPlus
            val compare = data.visitCountCompare
            tv_visit_plus2.setText("+" + compare)
            applyItemLayout(z.layoutVisit, 1, ViewIds.tv3)
        },  {
            val tv_visit_plus3 = z.tvVisitPlus
            AppContextHolder.gone(tv_visit_plus3)
            applyItemLayout(z.layoutVisit, 0, ViewIds.tv3)
        })
    }

    // Aligns the item to the given anchor view, with a 4dp bottom margin
    fun applyItemLayout(target: View, compare: Int, id: Int) {
        // Both branches replace the target's params with new WRAP_CONTENT ConstraintLayout params,
        // which drops any margins or constraints set in XML. Both also place the target's bottom
        // against the top of the anchor. Branch 1 aligns only the start edges, while the other
        // branch also constrains the end edges, which centres the target over the anchor. The
        // target must sit in a ConstraintLayout alongside the view with that id.
        if (compare == 1) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomToTop = id
            layoutParams.startToStart = id
            layoutParams.setMargins(
                0,
                0,
                0,
                DimenUtil.applyDimension(AppContextHolder.inst, 1, 4.0f).toInt()
            )
            target.layoutParams = layoutParams
        } else {
            val layoutParams2 = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams2.bottomToTop = id
            layoutParams2.startToStart = id
            layoutParams2.endToEnd = id
            layoutParams2.setMargins(
                0,
                0,
                0,
                DimenUtil.applyDimension(AppContextHolder.inst, 1, 4.0f).toInt()
            )
            target.layoutParams = layoutParams2
        }
    }

    override fun getItemCount(): Int = items.size
}
