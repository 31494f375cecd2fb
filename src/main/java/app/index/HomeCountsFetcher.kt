package app.index

import com.calsavia.model_core.model.HomeTabCountsResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns its response Flow.
 */
internal object HomeCountsFetcher : () -> Flow<HomeTabCountsResponse> {
    override fun invoke(): Flow<HomeTabCountsResponse> = ApiClient.retrofit.create(HomeApi::class.java).getHomeTabCounts()

}
