/*
 * A no-argument callback that hides binding.tvVisitPlus, then has adapter lay out
 * binding.layoutVisit with 0 and ViewIds.tv3. VisitPlusUpdater passes 1 instead.
 */
package app.home

import app.resources.ViewIds
import app.ui.binding.PagerIndexTopBinding
import kotlin.jvm.internal.Lambda
import app.context.AppContextHolder

class VisitPlusHider(
    private val binding: PagerIndexTopBinding,
    private val adapter: TopDataAdapter
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        AppContextHolder.gone(binding.tvVisitPlus)
        adapter.applyItemLayout(binding.layoutVisit, 0, ViewIds.tv3)
    }
}
