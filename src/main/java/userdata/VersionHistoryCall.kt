/*
 * Callable object that builds the user API from the shared Retrofit client on every invocation and
 * returns that API's version-list flow.
 */
package userdata

import app.net.api.UserApi
import app.net.request.ApiClient
import com.calsavia.model_core.model.VersionListResponse
import kotlinx.coroutines.flow.Flow

/**
 * Request for the version history list.
 */
object VersionHistoryCall : () -> Flow<VersionListResponse> {
    override fun invoke(): Flow<VersionListResponse> {
        val api = ApiClient.retrofit.create(UserApi::class.java)
        return api.versionList()
    }
}
