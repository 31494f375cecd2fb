/*
 * Binds one version list row: it wraps the holder's item view in the row binding and shows the
 * model's version title.
 */
package app.version.ui

import app.databinding.ItemVersionDecBinding
import com.drake.brv.BindingAdapter
import com.calsavia.model_core.model.VersionListData

class VersionItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

  override fun invoke(holder: BindingAdapter.BindingViewHolder) {
    val itemBinding = ItemVersionDecBinding.bind(holder.itemView)
    val data = holder.getModel<VersionListData>()
    itemBinding.tvTitle.text = data.appVersionTitle
  }

  companion object {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    val instance = VersionItemBinder()
  }
}
