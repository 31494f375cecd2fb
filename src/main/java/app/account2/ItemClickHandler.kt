/*
 * Handles row clicks by logging the identityId of the clicked IdentityItem, but only for content
 * rows; title rows and the position argument are ignored.
 */
package app.account2

import app.util.LogUtil
import app.ids.LayoutIds
import com.drake.brv.BindingAdapter
import com.calsavia.model_core.model.IdentityItem

object ItemClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        if (p1.itemViewType == LayoutIds.item_multi_type_content) {
            LogUtil.d("ST--->点击item",p1.getModel<IdentityItem>().identityId)
        }
    }
}
