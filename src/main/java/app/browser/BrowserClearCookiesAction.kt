package app.browser

import app.util.logD
import com.calsavia.blj.BrowserActivity

/**
 * 浏览器清除缓存、历史和表单数据并重新加载
 */
class BrowserClearCookiesAction(private val activity: BrowserActivity) : (Unit) -> Unit {
    /**
     * Each call is skipped when the holder or WebView is null. Reload comes last, after the
     * clears.
     */
    override fun invoke(p1: Unit) {
        activity.webViewHolder?.webView?.clearCache(true)
        activity.webViewHolder?.webView?.clearHistory()
        activity.webViewHolder?.webView?.clearFormData()
        activity.webViewHolder?.webView?.reload()
        logD("ST--->接收到清除cookie数据", "dd")
    }
}
