/*
 * Declares the app's Retrofit endpoints for startup init, recording user agreement, unread message
 * counts, last-active time and the user info alert. Each method maps to one relative path,
 * resolved against the base URL of the Retrofit instance that builds it.
 */
package api

import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.InitResponse
import com.calsavia.model_core.model.MsgResponse
import com.calsavia.model_core.model.UserInfoAlertResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a Flow around the typed response; request bodies and queries are plain
 * string-keyed maps.
 */
@JvmSuppressWildcards
interface AppApi {

    @POST("app/init")
    fun initApp(@Body params: Map<String, Any>): Flow<InitResponse>

    @POST("app/agreement/userAgreementRecord")
    fun recordUserAgreement(@Body params: Map<String, Any>): Flow<InitResponse>

    /**
     * The message types are fixed in the path, so callers cannot change which types are counted.
     */
    @GET("msg/detail/count/unread?types=1,2,3,4,5,6,8")
    fun getUnreadMsgCount(): Flow<MsgResponse>

    @POST("app/updateLastTime")
    fun updateLastTime(@Body params: Map<String, Any>): Flow<CommonResponse>

    @GET("app/userinfo/alert")

    fun getUserInfoAlert(@QueryMap params: Map<String, Any>): Flow<UserInfoAlertResponse>
}
