package app.account2

import app.api.AccountApi
import app.net.request.ApiClient

object AccountRequestParamsProvider : () -> Any {
    /**
     * Creates the AccountApi service again on every call, with both request flags set to true.
     */
    override fun invoke(): Any = ApiClient.retrofit.create(AccountApi::class.java).fetchAccount(
        mapOf(
            "unActiveSaleStore" to true,
            "allIdentityType" to true
        )
    )
}
