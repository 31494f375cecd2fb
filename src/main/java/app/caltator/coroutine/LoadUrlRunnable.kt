package app.caltator.coroutine

import android.webkit.WebView

/**
 * Loads a `javascript:` URL (e.g. the vConsole script) into the page; unlike JsEvalRunnable the
 * text is run as it is, not handed to boluojia(). [kind] names the caller, as in JsEvalRunnable.
 */
class LoadUrlRunnable(private val webView: WebView, private val url: String, private val kind: Int) : Runnable {
    override fun run() {
        webView.loadUrl(url)
    }
}
