/*
 * Holds per-environment H5, service and image host URLs and builds page URLs from them. The image
 * host switches on whether ServerConfig.baseUrl equals prodServiceUrl. H5 page URLs append a hash
 * route to the override registered in envOverrides for the current service base URL, so
 * envOverrides must be filled before any page URL helper is called.
 */
package app.res

import android.text.TextUtils
import app.context.AppContextHolder
import config.ServerConfig

object AppConfig {

    @JvmField
    var uatH5Url = "http://uat-h5.appdev.example/"

    @JvmField
    var prodH5Url = "https://b.app.example/"

    @JvmField
    var devH5Url = "http://dev-h5.appdev.example/"

    @JvmField
    var testH5Url = "http://test-h5.appdev.example/"

    @JvmField
    var uatServiceUrl = "http://uat-service.appdev.example/"

    @JvmField
    var prodServiceUrl = "https://api.app.example/"

    @JvmField
    var devServiceUrl = "http://dev-service.appdev.example/"

    @JvmField
    var testServiceUrl = "http://test-service.appdev.example/"

    @JvmField
    var imgsUrl = "https://imgs.app.example"

    @JvmField
    var imgsTestUrl = "https://imgs-test.appdev.example"

    /** Original id (gh_...) of the WeChat mini program that shared cards open; a placeholder. */
    @JvmField
    var miniProgramUserName = "YOUR_MINI_PROGRAM_ID"

    val imgBaseUrl: String
        get() {
            // Test image host for every service except production.
            return AppContextHolder.choose(!TextUtils.equals(ServerConfig.baseUrl, prodServiceUrl),
                ImgBaseUrlProvider,
                ImgUrlProvider)
        }

    /**
     * Keyed by the exact service base URL. An H5 base ending in a slash, such as uatH5Url, plus
     * #/card/index gives that root followed directly by #/card/index.
     */
    @JvmField
    var envOverrides = LinkedHashMap<String, String>()

    @JvmField
    var debugEnabled = true

    fun getEnvOverride() = envOverrides[ServerConfig.baseUrl]

    fun cardUrl(): String = getEnvOverride() + "#/card/index"

    /**
     * The image hosts carry no trailing slash, so the path supplies one.
     */
    fun kefuCodeUrl() = "$imgBaseUrl/default-diagram/kefuCode.jpg"

    fun couponListUrl() = getEnvOverride() + "#/coupon/couponList"

    fun videoDetailUrl() = getEnvOverride() + "#/videoDetail"

    fun articleDetailUrl() = getEnvOverride() + "#/articleDetail"

    fun userPrivacyUrl() = getEnvOverride() + "#/userPrivacy"

    fun userAgreementUrl() = getEnvOverride() + "#/userAgreement"

    fun userInfoVipUrl() = getEnvOverride() + "#/userInfoVip"

    fun friendsShareUrl() = getEnvOverride() + "#/friendsShare"

    fun chooseCouponUrl() = getEnvOverride() + "#/coupon/chooseCoupon?from=home"

    /**
     * Reads imgsTestUrl on every call, so later reassignments of the field take effect.
     */
    internal object ImgBaseUrlProvider : () -> String {
        override fun invoke() = imgsTestUrl
    }

    internal object ImgUrlProvider : () -> String {
        override fun invoke() = imgsUrl
    }
}
