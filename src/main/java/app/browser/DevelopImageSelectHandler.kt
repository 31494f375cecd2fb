/*
 * Wraps one picked image path in a single-item MediaModel list of type IMAGE and submits that list
 * to the developer activity's view model.
 */
package app.browser

import com.calsavia.blj.DevelopActivity
import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * 开发页面图片选择处理器
 */
class DevelopImageSelectHandler(private val activity: DevelopActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        val items: MutableList<MediaModel> = ArrayList()
        val bean = MediaModel()
        bean.type = MediaModel.MediaType.IMAGE
        bean.path = path
        items.add(bean)
        activity.viewModel.submitList(items)
    }
}
