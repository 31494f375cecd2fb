/*
 * Receives keyword-suggestion responses for the POI search activity. A response with data replaces
 * the activity's searchResults with one PoiItem per suggestion, giving it the id, the title as its
 * name, the coordinates and the city. A copy of the list goes to the suggestion adapter, and the
 * suggestion list is shown in place of the result list. A null response or one with no data leaves
 * the screen as it was, and failures are only logged.
 */
package app.browser

import app.util.LogUtil
import app.mapnav.PoiItem
import com.calsavia.blj.SearchPOIActivity
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.SuggestionResultObject

/**
 * 搜索建议监听器
 * 处理关键词建议的响应
 */
class SuggestionSearchListener(
    private val activity: SearchPOIActivity
) : HttpResponseListener<SuggestionResultObject> {
    
    override fun onSuccess(requestId: Int, response: SuggestionResultObject?) {
        val resultObject = response
        if (resultObject != null && !resultObject.data.isNullOrEmpty()) {
            val dataList = resultObject.data ?: emptyList()
            if (dataList.isNotEmpty()) {
                // Clearing first stops suggestions from earlier requests from piling up in the
                // list.
                activity.searchResults.clear()
                for (item in dataList) {
                    val poiItem = PoiItem().apply {
                        this.id = item.id
                        this.name = item.title
                        this.latLng = item.latLng
                        this.city = item.city
                    }
                    activity.searchResults.add(poiItem)
                }
                // toMutableList passes a fresh copy, so later clears of searchResults do not
                // change the list given here.
                activity.suggestionAdapter.setList(activity.searchResults.toMutableList())
                // The suggestion list and the full result list are shown one at a time, never both
                // at once.
                activity.suggestionList.visibility = android.view.View.VISIBLE
                activity.searchResultList.visibility = android.view.View.GONE
            } else {
                activity.clearResults()
            }
        }
    }
    
    override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
        LogUtil.d("tencent-map-samples", message)
    }
}
