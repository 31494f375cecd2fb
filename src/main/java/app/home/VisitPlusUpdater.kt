/*
 * A no-argument callback that shows binding.tvVisitPlus with "+" followed by
 * item.visitCountCompare, so 12 gives "+12". It then has adapter lay out binding.layoutVisit with
 * 1 and ViewIds.tv3.
 */
package app.home

import app.resources.ViewIds
import app.ui.binding.PagerIndexTopBinding
import com.calsavia.model_core.model.TopData
import kotlin.jvm.internal.Lambda
import app.context.AppContextHolder

class VisitPlusUpdater(
    private val binding: PagerIndexTopBinding,
    private val item: TopData,
    private val adapter: TopDataAdapter
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        AppContextHolder.visible(binding.tvVisitPlus)
        binding.tvVisitPlus.text = "+" + item.visitCountCompare
        adapter.applyItemLayout(binding.layoutVisit, 1, ViewIds.tv3)
    }
}
