/*
 * Collects the store-coupon request flow, running upstream on IO, and hands each result to
 * doOnSuccess with CouponResponseHandler, which records whether the store has a coupon.
 */
package app.index

import com.calsavia.model_core.model.CouponResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.net.request.doOnSuccess
import app.net.ApiResult

object CheckStoreCouponLambda {
    suspend operator fun invoke(
        scope: CoroutineScope,
        apiCall: Flow<ApiResult<CouponResponse>>
    ) {
        apiCall.flowOn(Dispatchers.IO).collect(CouponCollector(scope))
    }

    private class CouponCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<ApiResult<CouponResponse>> {
        override suspend fun emit(value: ApiResult<CouponResponse>) {
            // Unlike the other lambdas here, no view-model event is emitted for coupon results.
            value.doOnSuccess(CouponResponseHandler)
        }
    }
}
