/*
 * Reacts to a filter response by picking the list in its data that fits the current channel type,
 * giving that list to filterDialog and showing tvFilter. When that list is null or empty, tvFilter
 * is hidden instead.
 */
package handlers

import android.text.TextUtils
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import com.calsavia.model_core.model.IndexFilterResponse
import app.context.AppContextHolder

/**
 * Shows the filter entry with the options that match the channel type, or hides it when there are none.
 */
class FilterResponseHandler(
    private val components: IndexChildComponents
) : (IndexFilterResponse) -> Unit {
    override fun invoke(indexFilterResponse: IndexFilterResponse) {
        // Types "视频" and "好文" read categoryList, "案例" reads rows and "方案" reads
        // materialVrAttaches; any other type, such as "产品", leaves tvFilter and the dialog as they
        // were.
        if (TextUtils.equals("视频", components.channelType) || TextUtils.equals("好文", components.channelType)) {
            if (!indexFilterResponse.data.categoryList.isNullOrEmpty()) {
                AppContextHolder.visible(components.binding.tvFilter)
                components.filterDialog.setData(indexFilterResponse.data.categoryList)
                // Returning here skips the gone call below, which only runs when the list is
                // empty.
                return
            }
            AppContextHolder.gone(components.binding.tvFilter)
        } else if (TextUtils.equals("案例", components.channelType)) {
            if (!indexFilterResponse.data.rows.isNullOrEmpty()) {
                AppContextHolder.visible(components.binding.tvFilter)
                components.filterDialog.setData(indexFilterResponse.data.rows)
                return
            }
            AppContextHolder.gone(components.binding.tvFilter)
        } else if (TextUtils.equals("方案", components.channelType)) {
            if (!indexFilterResponse.data.materialVrAttaches.isNullOrEmpty()) {
                AppContextHolder.visible(components.binding.tvFilter)
                components.filterDialog.setData(indexFilterResponse.data.materialVrAttaches)
            } else {
                AppContextHolder.gone(components.binding.tvFilter)
            }
        }
    }
}
