package app.index

import com.calsavia.model_core.model.CouponResponse
import home.api.HomeApi
import kotlinx.coroutines.flow.Flow
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns its response Flow.
 */
internal object CheckStoreCouponFetcher : () -> Flow<CouponResponse> {
    override fun invoke(): Flow<CouponResponse> =
        ApiClient.retrofit.create(HomeApi::class.java).getStoreCoupon()
}
