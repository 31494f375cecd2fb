package app.api

import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Help-centre content; the call returns a Flow that runs the request when collected.
 */
@JvmSuppressWildcards
interface HelpCenterApi {

    /** The help-centre entry named by {key: "helpcenter"}. */
    @GET("app/config/help")
    fun getHelpCenter(@QueryMap params: Map<String, String>): Flow<CommonResponse>
}
