package app.api

import com.calsavia.model_core.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Account calls; each returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface AccountApi {

    /** The user's identities grouped for the account list: {unActiveSaleStore, allIdentityType}. */
    @GET("app/userinfo/identity")
    fun fetchAccount(@QueryMap params: Map<String, Boolean>): Flow<UserInfoResponse>
}
