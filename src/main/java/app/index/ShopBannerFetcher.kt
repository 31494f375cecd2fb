package app.index

import com.calsavia.model_core.model.ShopBannerResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns its response Flow.
 */
internal object ShopBannerFetcher : () -> Flow<ShopBannerResponse> {
    override fun invoke(): Flow<ShopBannerResponse> = ApiClient.retrofit.create(HomeApi::class.java).getShopBanners()

}
