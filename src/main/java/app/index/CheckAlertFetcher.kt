package app.index

import com.calsavia.model_core.model.IndexBottomFloatResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns its response Flow.
 */
internal object CheckAlertFetcher : () -> Flow<IndexBottomFloatResponse> {
    override fun invoke(): Flow<IndexBottomFloatResponse> = ApiClient.retrofit.create(HomeApi::class.java).getIndexBottomFloat()
}
