package app.index

import home.api.HomeApi
import app.net.request.ApiClient
import app.account.UserSession

class VrPageFetcher : () -> Any? {
    override fun invoke(): Any? {
        // Requests only page 1, up to 99 items. storeId is read at each invoke.
        return ApiClient.retrofit.create(HomeApi::class.java)
            .getVrList(mapOf("pageNum" to 1, "pageSize" to 99, "storeId" to UserSession.saleStoreId))
    }
}
