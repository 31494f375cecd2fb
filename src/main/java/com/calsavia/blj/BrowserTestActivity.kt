package com.calsavia.blj

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import binding.TestActivityBinding
import app.browser.TestBrowserSearchClickHandler
import app.browser.WebViewScriptRunnable
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.js.CaltaTor
import com.lxj.xpopup.XPopup
import ext.setClickListener
import main.MainViewModel
import util.logD
import webview.cache.CachedWebView
import webpage.WebPageCallbacks

class BrowserTestActivity : BasePagerActivity(), WebPageCallbacks {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding by lazy { TestActivityBinding.bind(getChildView()) }

    private var webViewHolder: CachedWebView? = null

    private lateinit var caltaTor: CaltaTor

    private val htmlExtra: String? by lazy {
        intent?.extras?.get("html") as? String
    }
    private val viewModel: MainViewModel by viewModels()

    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val loadingDialog by lazy {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(this))
    }

    override fun getLayoutId(): Int = R.layout.test_activity

    override fun initViews() {
        logD("ST--->browser", "开始请求:$htmlExtra")
    }

    override fun onPageRetry() {
        var page = webViewHolder ?: return
        var webView = page.getWebView()
        showContent()
        //注入js代码，h5使用
        webView.post(
            WebViewScriptRunnable(
                (webView as MyWebView),
                1
            )
        )
    }

    override fun onPageStarted() {

    }

    override fun onWebReady() {
    }

    override fun onPageFinished() {
    }

    override fun onResourceLoaded(url: String) {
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
            val container = CachedWebView(this@BrowserTestActivity)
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
            btn.setClickListener(TestBrowserSearchClickHandler(this, this@BrowserTestActivity))
            htmlExtra?.let {
                webViewHolder?.loadUrl(it)
            }
        }

        viewModel.pageState.observe(this) { }

    }
}
