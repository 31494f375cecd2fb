package app.index

import com.calsavia.model_core.model.CommonResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns its response Flow.
 */
internal object AlertFetcher : () -> Flow<CommonResponse> {
    override fun invoke(): Flow<CommonResponse> = ApiClient.retrofit.create(HomeApi::class.java).closeHomeAlert()

}
