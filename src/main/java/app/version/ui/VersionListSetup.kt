/*
 * Adapter setup for the version list that registers the row layout for VersionListData. If the
 * class is an interface, the layout is added as an interface type; otherwise it goes straight into
 * the type pool. The shared row binder is attached last.
 */
package app.version.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.calsavia.blj.user.R
import com.calsavia.model_core.model.VersionListData
import java.lang.reflect.Modifier

class VersionListSetup : (BindingAdapter, RecyclerView) -> Unit {

  override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
    val layout = R.layout.item_version_dec
    with(adapter) {
      if (Modifier.isInterface(VersionListData::class.java.modifiers)) {
        VersionListData::class.java.addInterfaceType(VersionItemLayoutProvider(layout))
      } else {
        typePool[VersionListData::class.java] = VersionItemLayoutFallback(layout)
      }
      onBind(VersionItemBinder.instance)
    }
  }

  companion object {
    /**
     * Shared instance, passed to setup by the list data handler.
     */
    val instance = VersionListSetup()
  }
}
