/*
 * Supplies the scheme-categories request as an invokable function: each call asks HomeApi for page
 * 1, up to 99 items, in the current sale store.
 */
package app.index

import com.calsavia.model_core.model.IndexFilterResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient
import app.account.UserSession

class StorePageFetcher : () -> Flow<IndexFilterResponse> {
    override fun invoke(): Flow<IndexFilterResponse> {
        return ApiClient.retrofit.create(HomeApi::class.java)
            .getSchemeCategories(mapOf("pageNum" to 1, "pageSize" to 99, "storeId" to UserSession.saleStoreId))
    }
}
