/*
 * Removes all cookies, then clears the web view's cache (disk files included), history and form
 * data, and reloads the page.
 */
package app.browser

import android.webkit.CookieManager
import app.util.LogUtil
import com.calsavia.blj.BrowserActivity

/**
 * 浏览器清除缓存、历史和表单数据并重新加载
 */
class BrowserClearCookiesAction(private val activity: BrowserActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Cookie removal is asynchronous, and null means no completion callback is given.
        CookieManager.getInstance().removeAllCookies(null)
        // Each call is skipped when the holder or its web view is null.
        activity.webViewHolder?.getWebView()?.clearCache(true)
        activity.webViewHolder?.getWebView()?.clearHistory()
        activity.webViewHolder?.getWebView()?.clearFormData()
        activity.webViewHolder?.getWebView()?.reload()
        LogUtil.d("ST--->接收到清除cookie数据", "dd")
    }
}
