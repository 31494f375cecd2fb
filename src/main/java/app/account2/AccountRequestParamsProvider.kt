/*
 * Builds the account request by creating AccountApi from the shared Retrofit client and calling
 * fetchAccount with two boolean flags, both true. It returns the resulting flow.
 */
package app.account2

import app.api.AccountApi
import app.net.request.ApiClient
import com.calsavia.model_core.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

object AccountRequestParamsProvider : () -> Flow<UserInfoResponse> {
    override fun invoke(): Flow<UserInfoResponse> = ApiClient.retrofit.create(AccountApi::class.java).fetchAccount(
        mapOf(
            "unActiveSaleStore" to true,
            "allIdentityType" to true
        )
    )
}
