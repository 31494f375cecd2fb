package com.calsavia.blj

import app.util.LogUtil
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.BrowserTestBinding
import app.browser.TestBrowserSearchClickHandler
import app.browser.UploadEventHandler
import app.browser.WebViewScriptRunnable
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.js.CaltaTor
import com.lxj.xpopup.XPopup
import ext.setOnSafeClickListener
import app.main.MainViewModel
import webview.cache.CachedWebView
import callback.WebViewCallback
import app.browser.LocationResultCallback

class BrowserTestActivity : BasePagerActivity(), WebViewCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding by lazy { BrowserTestBinding.bind(childView) }

    @JvmField
    var webViewHolder: CachedWebView? = null

    private lateinit var caltaTor: CaltaTor

    private val htmlExtra: String? by lazy {
        intent?.extras?.get("html") as? String
    }
    val viewModel: MainViewModel by viewModels()

    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationResultCallback { caltaTor.evaluateJs(it) })

    val loadingDialog by lazy {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(this))
    }

    override val layoutId: Int = R.layout.test_activity

    override fun initViews() {
        LogUtil.d("ST--->browser", "开始请求:$htmlExtra")
    }

    override fun onLoadError() {
        var page = webViewHolder ?: return
        var webView = page.getWebView()
        showContent()
        //注入js代码，h5使用
        webView.post(
            WebViewScriptRunnable(
                webView,
                1
            )
        )
    }

    override fun onSetupSettings() {

    }

    override fun onProgressReady() {
    }

    override fun onPageLoaded() {
        val page = webViewHolder ?: return
        val webView = page.getWebView()
        //注入js代码，h5使用
        webView.post(
            WebViewScriptRunnable(
                webView,
                1
            )
        )
    }

    override fun onInterceptRequest(url: String) {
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
        caltaTor = CaltaTor(this, viewModel, scanLauncher, activityResultRegistry)
        lifecycle.addObserver(caltaTor)
        setTitle("内部浏览器")
        showContent()
        binding.apply {
            val container = CachedWebView(this@BrowserTestActivity, this@BrowserTestActivity)
            container.callback = this@BrowserTestActivity
            // 添加原生桥
            container.getWebView().addJavascriptInterface(caltaTor, "android")
            caltaTor.setWebView(container.getWebView())
            this.container.addView(
                container.getWebView(),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            webViewHolder = container
            btn.setOnSafeClickListener(TestBrowserSearchClickHandler(this, this@BrowserTestActivity))
            htmlExtra?.let {
                webViewHolder?.loadUrl(it)
            }
        }

        viewModel.stateLiveData.observe(this, UploadEventHandler(this))

    }

    override fun onDestroy() {
        webViewHolder?.recycle()
        super.onDestroy()
    }
}
