/*
 * When invoked, deletes all cookies, then clears the dialog browser WebView's cache (disk files
 * included), history and form data and reloads it; with no WebView, only cookies are removed.
 */
package app.browser

import android.webkit.CookieManager
import app.util.LogUtil
import com.calsavia.blj.DialogBrowserActivity

class ClearCookieCallback(private val activity: DialogBrowserActivity):(Unit) -> Unit {
    override fun invoke(p1: Unit) {
        CookieManager.getInstance().removeAllCookies(null)
        activity.webViewHelper?.getWebView()?.clearCache(true)
        activity.webViewHelper?.getWebView()?.clearHistory()
        activity.webViewHelper?.getWebView()?.clearFormData()
        activity.webViewHelper?.getWebView()?.reload()
        LogUtil.d("ST--->接收到清除cookie数据","dd")
    }
}
