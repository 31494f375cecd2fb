/*
 * Returns the user API's versionDec flow with the view model's loginParams, read afresh on each
 * invoke.
 */
package app.ids

import app.net.api.UserApi
import app.net.request.ApiClient
import kotlinx.coroutines.flow.Flow

class PermsRequest(
    private val viewModel: UserViewModel,
) : () -> Flow<Any> {
    override fun invoke(): Flow<Any> {
        val api = ApiClient.retrofit.create(UserApi::class.java)
        return api.versionDec(viewModel.loginParams)
    }
}
