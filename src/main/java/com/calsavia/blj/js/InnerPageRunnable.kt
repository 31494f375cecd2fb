package com.calsavia.blj.js

import android.webkit.WebView
import app.helper.ToastUtils

/**
 * Answers the page's "innerPage" question: tells it that it runs inside the app's WebView.
 */
class InnerPageRunnable(private val kit: CaltaTor, private val webView: WebView) : Runnable {
    override fun run() {
        kit.evaluateJs(ToastUtils.defaultInstance.buildInnerPageResult())
    }
}
