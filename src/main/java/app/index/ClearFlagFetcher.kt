package app.index

import home.api.HomeApi
import app.net.request.ApiClient

/**
 * clearFlag fetcher using HomeApi/ApiClient.
 */
class ClearFlagFetcher : () -> Any? {
    override fun invoke(): Any? {
        val params = mapOf(
            "clearFlag" to "1110011",
            "flag" to "1110011"
        )
        // Both keys carry the same value. A HomeApi proxy is created on each invoke.
        return ApiClient.retrofit.create(HomeApi::class.java).getUserInfoAlert(params)
    }
}
