package webview.cache

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import app.context.AppContextHolder

import app.res.AppConfig
import base.R

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import androidx.core.content.ContextCompat

import callback.WebViewCallback

import com.blankj.utilcode.util.NetworkUtils
import com.calsavia.blj.commom.common.browser.MyWebView

import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.Locale

import kotlin.math.abs

import app.util.LogUtil

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class CachedWebView(
    private val activity: FragmentActivity,
    callback: WebViewCallback? = null,
) {
    private val mCx: FragmentActivity by lazy {
        WeakReference(activity).get() ?: throw IllegalArgumentException("context is null")
    }

    lateinit var mWebView: MyWebView
    lateinit var mSettings: WebSettings

    /** Given to the constructor, so the settings step below reaches it. */
    var callback: WebViewCallback? = callback
    private var pageFinished = false
    private var progressReported = false
    private var textReflow = false

    init {
        // reuse a pooled WebView when one is available
        val stack = WebViewPool.webViewStack
        LogUtil.d("WebViewCacheStack Size: ", stack.size)
        val webView = if (stack.isEmpty()) {
            WebViewPool.createWebView(getActivity())
        } else {
            // Pooled views are rebound to this activity through their MutableContextWrapper, and
            // recycle() points them back at the application context, so an idle pooled view keeps
            // no activity alive. Both casts throw unless every pooled view was built on a
            // MutableContextWrapper.
            stack.pop().also {
                (it.context as MutableContextWrapper).baseContext = getActivity()
            }
        }
        webView.apply {
            lifecycleOwner = getActivity()
            isFocusableInTouchMode = true
            isFocusable = true
            setAnimationCacheEnabled(false)
            setAlwaysDrawnWithCacheEnabled(false)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent))
            setBackgroundResource(R.color.transparent)
            setScrollbarFadingEnabled(true)
            isSaveEnabled = true
            setNetworkAvailable(true)
            WebView.setWebContentsDebuggingEnabled(AppConfig.debugEnabled)
        }
        mWebView = webView
        mSettings = webView.settings
        mWebView.webChromeClient = ProgressChromeClient()
        mWebView.webViewClient = CacheWebViewClient()
        webView.settings.apply {
            mediaPlaybackRequiresUserGesture = true
            //支持https、http
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            allowFileAccess = true
            setSupportZoom(true)
            loadWithOverviewMode = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 设置WebView支持H5中的缩放操作
            setSupportZoom(true)
            // 设置WebView支持调试
            WebView.setWebContentsDebuggingEnabled(AppConfig.debugEnabled)
            builtInZoomControls = true
            setDisplayZoomControls(false)
            allowContentAccess = true
            javaScriptEnabled = true

            // 设置web数据的默认编码
            defaultTextEncodingName = "utf-8"
            // 设置WebView支持使用js打开新的窗口
            javaScriptCanOpenWindowsAutomatically = true

            // 设置web渲染优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            // 设置WebView支持多窗口
            setSupportMultipleWindows(true)
            // 文件页面不允许跨域访问
            allowUniversalAccessFromFileURLs = false
        }
        synchronized(this) {
            if (H5Prefs.instance == null) {
                H5Prefs.instance = H5Prefs()
            }
            val prefs = H5Prefs.instance
            mSettings = mWebView.settings
            if (callback != null) {
                callback?.onSetupSettings()
                mSettings.setGeolocationEnabled(prefs!!.preferences.getBoolean("location", true))
            }
            // Replaces any user agent with the platform default for this context.
            mSettings.userAgentString = WebSettings.getDefaultUserAgent(getActivity())
            if (prefs!!.preferences.getBoolean("textreflow", false)) {
                textReflow = true
                try {
                    // A failure here is logged and the layout algorithm stays as it was.
                    mSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                } catch (e: Exception) {
                    LogUtil.d("ST--->", "Problem setting LayoutAlgorithm to TEXT_AUTOSIZING")
                }
            } else {
                textReflow = false
                mSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
            mSettings.blockNetworkImage = prefs.preferences
                .getBoolean("blockimages", false)
            // These preference values run after the settings block above and override its
            // viewport, overview and multiple-window choices; "newwindows" defaults to false, so
            // the earlier true only stands when that preference is set.
            mSettings.setSupportMultipleWindows(
                prefs.preferences.getBoolean("newwindows", false)
            )
            mSettings.useWideViewPort = prefs.preferences
                .getBoolean("wideviewport", true)
            mSettings.loadWithOverviewMode = prefs.preferences
                .getBoolean("overviewmode", true)
            // Steps 1 to 5 run from largest to smallest text, e.g. 2 gives 150 percent; any other
            // stored value leaves textZoom unchanged.
            when (prefs.preferences.getInt("textsize", 3)) {
                1 -> mSettings.textZoom = 200
                2 -> mSettings.textZoom = 150
                3 -> mSettings.textZoom = 100
                4 -> mSettings.textZoom = 75
                5 -> mSettings.textZoom = 50
            }
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(
                mWebView,
                prefs.preferences.getBoolean("thirdParty", false)
            )
        }
    }

    fun recycle() {
        val view = getWebView()
        // Any failure inside, including that cast, is swallowed. The recycled view itself never
        // goes back to the pool; a fresh one is built on idle instead.
        runCatching {
            view.reset()
            (view.context as MutableContextWrapper).baseContext = view.context.applicationContext
            val stack = WebViewPool.webViewStack
            LogUtil.d("ST--->回收后的缓存数量", stack.size)
            // refill the pool once the main thread is idle
            if (stack.size < 5) {
                // Must run on a thread with a Looper. Returning false removes the handler after
                // its one run.
                Looper.myQueue().addIdleHandler {
                    WebViewPool.webViewStack.push(WebViewPool.createWebView(AppContextHolder.inst))
                    false
                }
            }
        }
    }

    fun loadUrl(url: String) {
        LogUtil.d("ST--->调用h5加载", url)
        mWebView.loadUrl(url)
    }

    fun getActivity(): FragmentActivity = mCx
    fun getWebView(): MyWebView = mWebView

    private inner class CacheWebViewClient : WebViewClient() {
        private var lastScale = 0.0f
        private var scalePosted = false
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            LogUtil.d("ST--->不知名函数", view?.progress)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // progressReported is cleared at both start and finish so each load reports progress
            // once.
            progressReported = false
            // The flag keeps onPageLoaded to one call when onPageFinished repeats at 100 percent;
            // a repeat takes the else branch and clears the flag again.
            if (view?.progress == 100 && !pageFinished) {
                pageFinished = true
                LogUtil.d("ST--->网页加载完成", url)
                callback?.onPageLoaded()
            } else {
                pageFinished = false
            }
            super.onPageFinished(view, url)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // false lets WebView load every navigation in place.
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressReported = false
            pageFinished = false
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Any certificate error cancels the load; there is no proceed path.
            handler?.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            callback?.onLoadError()
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            if (!mWebView.isShown) return
            if (textReflow) {
                // While a post is pending, further scale changes are ignored; lastScale catches up
                // 100 ms after a change larger than 0.01. If postDelayed fails to queue,
                // scalePosted stays false.
                if (scalePosted) {
                    return
                }
                if (abs(lastScale - newScale) > 0.01f) {
                    scalePosted = mWebView.postDelayed(
                        {
                            lastScale = newScale
                            scalePosted = false
                        },
                        100
                    )
                }
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        @SuppressLint("WrongConstant")
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            callback?.onInterceptRequest(request?.url.toString())
            // Interception happens only in debug builds with the "profile_h5_cache" preference on
            // (default true); otherwise WebView loads everything itself.
            if (!AppConfig.debugEnabled || !(AppContextHolder.getPreference(
                    "profile_h5_cache",
                    AppContextHolder.inst,
                    "cache_1",
                    true
                ) as Boolean)
            ) {
                return super.shouldInterceptRequest(view, request)
            }
            val url = request?.url.toString()
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (!TextUtils.isEmpty(extension) && H5CacheStore.extensions.contains(
                    extension.lowercase(Locale.getDefault())
                )
            ) {
                request!!
                if (!NetworkUtils.isConnected()) return null
                var response: Response? = null
                try {
                    val requestBuild = Request.Builder()
                    requestBuild.url(request.url.toString())
                    requestBuild.method(
                        request.method,
                        null
                    )
                    val headers = request.requestHeaders
                    if (headers != null && headers.isNotEmpty()) {
                        headers.forEach { entry ->
                            requestBuild.addHeader(entry.key, entry.value)
                        }
                    }

                    val okHttpClient = OkHttpClient.Builder().build()

                    // This callback runs on a WebView worker thread, not the main thread, so the
                    // blocking execute() does not stall the UI.
                    response = okHttpClient.newCall(requestBuild.build()).execute()
                    val code = response.code
                    if (code == HttpURLConnection.HTTP_OK) {
                        val body = response.body
                        if (body != null) {
                            val mimeType = body.contentType()
                            var contentType = response.header("content-type", mimeType?.type)
                            // Falls back to utf-8 when the content type carries no charset.
                            val contentEncoding = mimeType?.charset()?.name() ?: "utf-8"

                            val headerMap = mutableMapOf<String, String>()
                            // Repeated header names keep the last value.
                            response.headers.forEach { pair ->
                                headerMap[pair.first] = pair.second
                            }
                            // When the response carries a content-security-policy header and no
                            // content type, the content type falls back to text/html.
                            if (headerMap.containsKey("content-security-policy") && contentType == null) {
                                contentType = "text/html"
                            }
                            LogUtil.d("ST--->缓存的header", headerMap)
                            val reasonPhrase = response.message
                            val webResourceResponse = WebResourceResponse(
                                contentType,
                                contentEncoding,
                                body.byteStream()
                            )
                            webResourceResponse.setResponseHeaders(headerMap)
                            // setStatusCodeAndReasonPhrase rejects an empty reason phrase, hence
                            // the "OK" fallback.
                            webResourceResponse.setStatusCodeAndReasonPhrase(
                                code,
                                if (reasonPhrase.isBlank()) "OK" else reasonPhrase
                            )
                            return webResourceResponse
                        }
                    }
                    // Returning null hands the request back to WebView, so a non-200 status, a
                    // missing body or a thrown error all fall back to a normal load.
                    response.close()
                    return null
                } catch (e: Throwable) {
                    response?.close()
                    LogUtil.d("ST--->缓存失败",  Log.getStackTraceString(e))
                    return null
                }
            } else {
                LogUtil.d(
                    "不支持的缓存",
                    String.format(
                        "%s 's extension is %s!!not support...",
                        url,
                        extension
                    )
                )
            }
            return null
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // onProgressReady fires once per load, the first time progress passes 80.
            if (newProgress > 80 && !progressReported) {
                callback?.onProgressReady()
                progressReported = true
            }
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Returning true claims the new-window request, but resultMsg is never sent, so no
            // child window is created.
            return true
        }

        override fun onCloseWindow(window: WebView?) {
            super.onCloseWindow(window)
        }
    }

}
