package app.api

import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User settings; each call returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface UserApiService {

    /** Saves the notice switches: {msgNoticeSetting: {backlogNotice, custNotice, guestNotice, imChatNotice, materialNotice}}. */
    @POST("app/userinfo/updateSetting")
    fun updateUserSetting(@Body params: Map<String, Any>): Flow<CommonResponse>
}
