package com.calsavia.blj

import app.util.LogUtil
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import binding.ActivityBinding
import app.browser.AlbumImportHandler
import app.browser.BitmapHandler
import app.browser.BrowserClearCookiesAction
import app.browser.BrowserRequestHandler
import app.imagepicker.toPickerData
import app.browser.WebViewScriptRunnable
import com.blankj.utilcode.util.KeyboardUtils
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.imagepicker.ObserverImpl
import com.calsavia.blj.js.CaltaTor
import com.lxj.xpopup.XPopup
import app.res.AppConfig
import app.event.CommonEvent
import app.caltator.coroutine.LoadUrlRunnable
import app.core.CallbackDispatcher
import androidx.lifecycle.Observer
import app.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainViewModel
import com.calsavia.blj.imagepicker.model.MediaModel
import app.imagepicker.ImagePicker
import app.imagepicker.observeCoroutine
import app.util.toJson
import webview.cache.CachedWebView
import callback.WebViewCallback
import app.browser.LocationResultCallback

class BrowserActivity : BasePagerActivity(), WebViewCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding by lazy { ActivityBinding.bind(childView) }

    var webViewHolder: CachedWebView? = null

    private lateinit var caltaTor: CaltaTor

    private val htmlExtra: String? by lazy {
        intent?.extras?.get("html") as? String
    }

    private val titleExtra: String? by lazy {
        intent?.extras?.get("title") as? String
    }

    private val showActionBarExtra: Boolean by lazy {
        intent?.extras?.get("isShowActionBar") as? Boolean ?: false
    }
    val viewModel: MainViewModel by viewModels()

    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // a place chosen for chooseLocation, else the picker's choice for chooseMedia
            if (it.data?.hasExtra("location") == true) LocationResultCallback(::postDataToH5).onActivityResult(it)
            else BrowserRequestHandler(this)(it.toPickerData())
        }

    @JvmField
    val loadingPopup = lazy {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(this))
    }

    private var scriptInjected = false

    override val layoutId: Int = R.layout.activity_browser

    override fun initViews() {
        LogUtil.d("ST--->browser", "开始请求:$htmlExtra")
        // on retry from the error state (the first call comes before the web view exists)
        htmlExtra?.let { webViewHolder?.loadUrl(it) }
    }

    fun postDataToH5(data: String) {
        LogUtil.d("ST--->提交数据给H5", data)
        var page = webViewHolder ?: return
        page.getWebView().post {
            (page.getWebView()).evaluateJs(data)
        }
    }

    override fun onSetupSettings() {

    }

    override fun onProgressReady() {
        var page = webViewHolder ?: return
        var webView = page.getWebView()
        showContent()
        if (AppConfig.debugEnabled) {
            val url =
                "https://cdn.bootcdn.net/ajax/libs/vConsole/3.14.6/vconsole.min.js"
            var jsContent =
                "javascript:(function () { var script = document.createElement('script'); script.src=\"${url}\"; document.body.appendChild(script); script.onload = function () { new VConsole() } })()"
            webView.postDelayed(
                LoadUrlRunnable(
                    webView,
                    jsContent,
                    1
                ), 0
            )
        }
        if (!scriptInjected) {
            scriptInjected = true
            //注入js代码，h5使用
            webView.post(
                WebViewScriptRunnable(
                    webView,
                    0
                )
            )
        }
    }

    override fun onPageLoaded() {

    }

    override fun onLoadError() {

    }

    @JvmField
    var resultCache: Map<String, List<MediaModel>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {
                    val scanCode = data.getStringExtra("SCAN_RESULT")
                    val result = mapOf(
                        "type" to "getScanCode",
                        "data" to scanCode,
                        "complete" to mapOf("status" to "success")
                    )
                    postDataToH5(result.toJson())
                }
            }
        }
    }

    override fun onBackPressed() {
        if (webViewHolder != null) {
            if (webViewHolder!!.getWebView().canGoBack()) {
                webViewHolder!!.getWebView().goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopPadding(true)
        caltaTor = CaltaTor(this, viewModel, scanLauncher, activityResultRegistry)
        lifecycle.addObserver(caltaTor)
        CommonEvent.onEvent(this, "app浏览器清除缓存", BrowserClearCookiesAction(this))
        if (titleExtra != null) {
            setLightStatusBar(false)
            setTitle(titleExtra!!)
        } else {
            setLightStatusBar(true)
        }
        if (showActionBarExtra) {
            applyTopPadding(false)
            papaBinding.topBar.root.visibility = View.VISIBLE
            papaBinding.line.visibility = View.VISIBLE
        } else {
            papaBinding.topBar.root.visibility = View.GONE
            papaBinding.line.visibility = View.GONE
        }

        binding.apply {
            val container = CachedWebView(this@BrowserActivity, this@BrowserActivity)
            container.callback = this@BrowserActivity
            // 添加原生桥
            container.getWebView().addJavascriptInterface(caltaTor, "android")
            container.getWebView().addJavascriptInterface(InJavaScriptLocalObj(), "java_obj")
            caltaTor.setWebView(container.getWebView())
            this.container.addView(
                container.getWebView(),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            KeyboardUtils.registerSoftInputChangedListener(this@BrowserActivity) { }
            webViewHolder = container
            htmlExtra?.let {
                webViewHolder?.loadUrl(it)
            }
        }

        CommonEvent.onEvent(this, "cover", BitmapHandler(this))
        CommonEvent.onEvent(this, "导入相册", AlbumImportHandler(this))

        viewModel.stateLiveData.observe(this, CallbackDispatcher(this, 15) as Observer<UiState>)

        ObserverImpl(
            this,
            ImagePicker.eventFlow,
            ImagePicker.observeCoroutine { result ->
                val pairMap = mapOf(
                    "platform" to "android",
                    "resource" to result,
                    "type" to "getCapture",
                    "complete" to mapOf("status" to "success")
                )

                postDataToH5(pairMap.toJson())
            }
        )
    }

    override fun onInterceptRequest(url: String) {
        LogUtil.d("ST--->加载的资源链接", "$url")
    }

    inner class InJavaScriptLocalObj {

        @JavascriptInterface
        fun getSource(html: String) {
            if (html.contains("网页无法打开")) {
                showError()
                return
            }
            lifecycleScope.launch(Dispatchers.Main) {
            }
        }
    }

    override fun onDestroy() {
        webViewHolder?.recycle()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(true)
    }
}
