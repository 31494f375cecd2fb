/*
 * Builds the user-info-alert request as an invokable function; each call creates a HomeApi proxy
 * and sends clearFlag and flag with the same fixed value.
 */
package app.index

import com.calsavia.model_core.model.UserInfoAlertResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * clearFlag fetcher using HomeApi/ApiClient.
 */
class ClearFlagFetcher : () -> Flow<UserInfoAlertResponse> {
    override fun invoke(): Flow<UserInfoAlertResponse> {
        val params = mapOf(
            "clearFlag" to "1110011",
            "flag" to "1110011"
        )
        return ApiClient.retrofit.create(HomeApi::class.java).getUserInfoAlert(params)
    }
}
