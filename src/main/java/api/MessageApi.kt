package api

import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Push-message calls. updateMessages marks messages read: {ids: "<id>,...", type: 6}.
 */
interface MessageApi {

    @POST("msg/detail/update")
    fun updateMessages(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<CommonResponse>
}
