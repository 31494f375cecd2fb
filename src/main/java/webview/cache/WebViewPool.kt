package webview.cache

import android.content.Context
import android.content.MutableContextWrapper
import com.calsavia.blj.commom.common.browser.MyWebView
import java.util.Stack

/**
 * Ready-made WebViews, so opening a page does not wait for a WebView to be built.
 */
object WebViewPool {

    val webViewStack = Stack<MyWebView>()

    /** Builds a WebView on a MutableContextWrapper around [context]. */
    fun createWebView(context: Context): MyWebView = MyWebView(MutableContextWrapper(context))
}
