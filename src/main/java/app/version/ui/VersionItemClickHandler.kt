/*
 * Row click handler for the version list: it reads the clicked row's model and opens the detail
 * screen with the new-task flag. The entry's id is passed under the "id" extra key.
 */
package app.version.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.drake.brv.BindingAdapter
import com.calsavia.blj.user.version.VersionDecActivity
import com.calsavia.blj.user.version.VersionListActivity
import com.calsavia.model_core.model.VersionListData

class VersionItemClickHandler(private val activity: VersionListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
    // The model comes from the holder, so the position argument plays no part.
    val data = holder.getModel<VersionListData>()
    val context: Context = activity
    val intent = Intent(activity, VersionDecActivity::class.java)
    // An Intent is never an Activity, so the flag is always added
    if ((intent as Any) !is Activity) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    intent.putExtras(bundleOf("id" to data.id))
    context.startActivity(intent)
  }
}
