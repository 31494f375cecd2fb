package app.net.api

import com.calsavia.model_core.model.AppVersionDecResponse
import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.LoginResponse
import com.calsavia.model_core.model.PermsResponse
import com.calsavia.model_core.model.UserInoDetailsResponse
import com.calsavia.model_core.model.VersionListResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * User calls; each returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface UserApi {

    /** Sends an SMS code to the mobile in the map (with its bizType). */
    @POST("app/sms/send")
    fun login(@Body params: Map<String, Any?>): Flow<CommonResponse>

    /** Logs in with the given parameters (loginType 1 and the credentials). */
    @POST("app/login")
    fun versionDec(@Body params: Map<String, Any>): Flow<LoginResponse>

    @GET("app/userinfo")
    fun getUserInfo(): Flow<UserInoDetailsResponse>

    @GET("app/userinfo/perms")
    fun getPerms(): Flow<PermsResponse>

    /** Description of one app version, by its id. */
    @GET("app/version/detail")
    fun fetchById(@QueryMap params: Map<String, Any>): Flow<AppVersionDecResponse>

    /** History of the app's versions (every platform; the list keeps osType 4, Android). */
    @GET("app/version/list")
    fun versionList(): Flow<VersionListResponse>

    /** Checks the SMS code before logging off: {bizType 5, mobile, smsCode}. */
    @POST("app/logoff/checkCode")
    fun checkLogoffCode(@Body params: Map<String, Any?>): Flow<CommonResponse>

    /** Logs off (deletes) the current account. */
    @POST("app/logoff")
    fun logoff(): Flow<CommonResponse>
}
