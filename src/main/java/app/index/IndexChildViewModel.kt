/*
 * Child ViewModel for home list pages. It keeps the list query in an ordered map that the property
 * setters edit, and its loaders fetch filter data for the video, case, product and scheme tabs.
 * Each loader wraps a fetcher with apiFlow, collects it in viewModelScope and publishes a
 * DataState on the inherited eventFlow, so the screen only needs to observe events.
 */
package app.index

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.account.UserSession
import app.net.ApiResult
import app.net.request.ApiClient
import app.net.request.apiFlow
import androidx.paging.PagingData
import com.calsavia.model_core.model.HomeChildListRow
import com.calsavia.model_core.model.IndexFilterResponse
import kotlinx.coroutines.flow.Flow
import app.state.IndexFilterState
import home.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class IndexChildViewModel : IndexViewModel() {
    /**
     * Insertion order is kept, so pageNum and pageSize stay first; the sort and labelIds setters
     * add or drop their keys here.
     */
    val queryParams: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("pageNum", 1)
        put("pageSize", 30)
    }

    /** A null or non-positive sort removes the sort params; otherwise sorts descending. */
    var sort: Int? = queryParams["sort"] as Int?
        set(value) {
            // Both keys change together: sort = 3 stores sort=3 and sortDesc=desc, while sort = 0
            // or null removes both, so the request carries no ordering.
            if (value == null || value <= 0) {
                queryParams.remove("sort")
                queryParams.remove("sortDesc")
            } else {
                queryParams["sort"] = value
                queryParams["sortDesc"] = "desc"
            }
            field = value
        }

    var labelIds: String = ""
        set(value) {
            // An empty string drops the key instead of sending a blank labelIds.
            if (!TextUtils.isEmpty(value)) queryParams["labelIds"] = value else queryParams.remove("labelIds")
            field = value
        }

    /**
     * Unlike sort and labelIds, keyword and pageNum are not copied into queryParams.
     */
    var keyword: String = ""
    var pageNum: Int = 1

    val listFlow = MutableSharedFlow<PagingData<HomeChildListRow>>()
    val listFlowAlias: SharedFlow<PagingData<HomeChildListRow>> = listFlow

    object VideoPageFetcher : () -> Flow<IndexFilterResponse> {
        override fun invoke(): Flow<IndexFilterResponse> {
            return ApiClient.retrofit.create(HomeApi::class.java)
                .getVideoList(mapOf("pageNum" to 1, "pageSize" to 99, "storeId" to UserSession.saleStoreId))
        }
    }

    fun loadVideoAttachList() {
        val flow = apiFlow(VideoPageFetcher)
        val scope = viewModelScope
        scope.launch {
            flow.flowOn(Dispatchers.IO).collect { value ->
                val result = value as ApiResult<*>
                eventFlow.emit(IndexFilterState(result))
            }
        }
    }

    /** 案例: scheme store categories as the filter data */
    fun loadCaseList() {
        // The case and scheme tabs both emit IndexFilterState, while products emit
        // ProductFilterState, so observers tell the tabs apart by the state type.
        viewModelScope.launch { StoreCategoryListCollector(apiFlow(StorePageFetcher()), this, this@IndexChildViewModel).collect() }
    }

    /** 产品: product attributes as the filter data */
    fun loadProductList() {
        viewModelScope.launch { ProductCategoryListCollector(apiFlow(CategoryPageFetcher()), this, this@IndexChildViewModel).collect() }
    }

    /** 方案: VR attributes as the filter data */
    fun loadSchemeList() {
        viewModelScope.launch { VrAttachCollector(apiFlow(VrPageFetcher()), this, this@IndexChildViewModel).collect() }
    }

}
