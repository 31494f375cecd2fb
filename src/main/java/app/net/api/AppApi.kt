package app.net.api

import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.InitResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * App-level calls of the user module; each returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface AppApi {

    /** Sends the installed version (appVersion, appVersionCode); the reply carries the update info. */
    @POST("app/init")
    fun getAppInfo(@Body params: Map<String, Any?>): Flow<InitResponse>

    /** Ends the session on the server (used by logout). */
    @POST("app/logout")
    fun getConfig(): Flow<CommonResponse>
}
