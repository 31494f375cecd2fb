package app.browser

import app.util.LogUtil
import com.calsavia.blj.DialogBrowserActivity

class ClearCookieCallback(private val activity: DialogBrowserActivity):(Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Each call is skipped when the helper or web view is null.
        activity.webViewHelper?.webView?.clearCache(true)
        activity.webViewHelper?.webView?.clearHistory()
        activity.webViewHelper?.webView?.clearFormData()
        // Reload comes after the clearing.
        activity.webViewHelper?.webView?.reload()
        LogUtil.d("ST--->接收到清除cookie数据","dd")
    }
}
