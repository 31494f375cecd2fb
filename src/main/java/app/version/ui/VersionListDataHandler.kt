/*
 * Success callback for the version list: it shows content and sets up a linear list. It loads only
 * entries whose osType is 4, then attaches the row click handler.
 */
package app.version.ui

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.calsavia.blj.user.R
import com.calsavia.blj.user.version.VersionListActivity
import com.calsavia.model_core.model.VersionListResponse

class VersionListDataHandler(private val activity: VersionListActivity) : (VersionListResponse) -> Unit {
  override fun invoke(response: VersionListResponse) {
    activity.showContent()
    val data = response.data
    // The filter builds a new mutable list for the adapter, so other entries never reach it.
    activity.binding.recyclerView.linear().setup(VersionListSetup.instance).models = data.filter { it.osType == 4 }.toMutableList()
    activity.binding.recyclerView.bindingAdapter.onClick(R.id.item, block = VersionItemClickHandler(activity))
  }
}
