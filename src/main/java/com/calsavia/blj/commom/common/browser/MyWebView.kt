package com.calsavia.blj.commom.common.browser

import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.browser.JsEvalRunnable

/**
 * The app's WebView. It is always built on a MutableContextWrapper, so a pooled instance
 * (WebViewPool) can be rebound to the activity that shows it and pointed back at the application
 * context when it is recycled (CachedWebView).
 */
class MyWebView(context: MutableContextWrapper) : WebView(context) {

    /** The activity currently showing this view; cleared by [reset]. */
    var lifecycleOwner: LifecycleOwner? = null

    /** Hands the JSON [json] to the page's boluojia() function. */
    fun evaluateJs(json: String) {
        JsEvalRunnable(this, json, -1).run()
    }

    /** Clears what the last page left behind, so the view holds no page and no activity. */
    fun reset() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeJavascriptInterface("android")
        removeJavascriptInterface("java_obj")
        loadUrl("about:blank")
        clearHistory()
        lifecycleOwner = null
    }
}
