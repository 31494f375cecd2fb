package webview.cache

import android.os.MessageQueue
import app.context.AppContextHolder

/**
 * Adds one WebView, built on the application context, to the pool when the main thread is idle;
 * returning false removes the handler after that one run.
 */
object PreloadIdleHandler : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        WebViewPool.webViewStack.push(WebViewPool.createWebView(AppContextHolder.inst))
        return false
    }
}
