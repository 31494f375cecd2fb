package api

import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Log-off requests; each returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface LogoffApi {

    /** Withdraws a pending log-off. */
    @POST("app/logoff/cancel")
    fun cancel(): Flow<CommonResponse>

    /** Submits a log-off with the given parameters. */
    @POST("app/logoff/submit")
    fun submit(@Body params: Map<String, Any>): Flow<CommonResponse>
}
