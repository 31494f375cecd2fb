/*
 * Copies the response's hasCoupon flag into the shared ToastUtils.hasCoupon field.
 */
package app.index

import com.calsavia.model_core.model.CouponResponse
import app.toast.ToastUtils

internal object CouponResponseHandler : (CouponResponse) -> Unit {
    override fun invoke(res: CouponResponse) {
        ToastUtils.hasCoupon = res.data.hasCoupon
    }
}
