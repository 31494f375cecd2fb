/*
 * Success callback for the version detail screen: it switches to the content state and fills the
 * title, description and creation time, with empty text for any null field.
 */
package app.version.ui

import com.calsavia.blj.user.version.VersionDecActivity
import com.calsavia.model_core.model.AppVersionDecResponse

class VersionDecDataHandler(private val activity: VersionDecActivity) : (AppVersionDecResponse) -> Unit {
  override fun invoke(response: AppVersionDecResponse) {
    activity.showContent()
    val dataX = response.data
    println("ST--->获取的数据" + dataX)
    activity.binding.titleText.text = dataX.appVersionTitle ?: ""
    activity.binding.contentText.text = dataX.desc ?: ""
    activity.binding.timeText.text = dataX.createTime ?: ""
  }
}
