/*
 * Fills an account list row according to its view type. Title rows show the model as text, content
 * rows show the IdentityItem's title, and rows of any other type are left untouched.
 */
package app.account2

import app.databinding.ItemMultiTypeContentBinding
import app.databinding.ItemMultiTypeTitleBinding
import app.ext.toSafeString
import app.ids.LayoutIds
import com.drake.brv.BindingAdapter
import com.calsavia.model_core.model.IdentityItem

object IdentityItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val type = p1.itemViewType
        when (type) {
            LayoutIds.item_multi_type_title -> {
                // Reading the model as CharSequence holds because title rows carry the String
                // group titles.
                ItemMultiTypeTitleBinding.bind(p1.itemView).textView.text = p1.getModel<CharSequence>()
            }
            LayoutIds.item_multi_type_content -> {
                // The Elvis fallback shows an empty label when toSafeString yields null.
                ItemMultiTypeContentBinding.bind(p1.itemView).textView.text = p1.getModel<IdentityItem>().title.toSafeString() ?: ""
            }
        }
    }
}
