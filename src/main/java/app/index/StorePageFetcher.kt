package app.index

import home.api.HomeApi
import app.net.request.ApiClient
import app.account.UserSession

class StorePageFetcher : () -> Any? {
    override fun invoke(): Any? {
        // Requests only page 1, up to 99 categories. storeId is read at each invoke.
        return ApiClient.retrofit.create(HomeApi::class.java)
            .getSchemeCategories(mapOf("pageNum" to 1, "pageSize" to 99, "storeId" to UserSession.saleStoreId))
    }
}
