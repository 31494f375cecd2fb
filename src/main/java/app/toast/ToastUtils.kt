package app.toast

/**
 * The app's toast helper. show() replaces any toast still showing (see
 * app.helper.ToastUtils.showToast). The icon and animation resources are set at start-up by
 * AppEnvironmentInitializer for the toast's fail/success/wait looks.
 */
object ToastUtils {

    @JvmField
    var failIconRes: Int = 0

    @JvmField
    var successIconRes: Int = 0

    @JvmField
    var waitIconRes: Int = 0

    @JvmField
    var animRes: IntArray = IntArray(0)

    /** Coupon switch from the coupon response (1 = the user has coupons), read by the coupon menu. */
    @JvmField
    var hasCoupon: Int = 0

    /** Whether the home-page notice has been shown since the last home refresh. */
    @JvmField
    var hasShown: Boolean = false

    @JvmStatic
    fun show(msg: CharSequence?) {
        app.helper.ToastUtils.showToast(msg)
    }
}
