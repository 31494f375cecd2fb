package com.calsavia.blj

import com.calsavia.blj.imagepicker.model.MediaModel
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebStorage
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.calsavia.blj.commom.base.BaseActivity
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.js.CaltaTor
import com.lxj.xpopup.core.BasePopupView
import viewbinding.ActivityViewBindingDelegate
import app.browser.DialogBitmapCallback
import app.browser.DialogBrowserResultHandler
import app.browser.ImportContactsCallback
import app.browser.ClearCookieCallback
import app.browser.JsEvalRunnable
import app.browser.WebViewScriptRunnable
import app.res.AppConfig
import app.core.BrowserCallbacks
import app.binding.ActivityBrowserDialogBinding
import app.caltator.coroutine.LoadUrlRunnable
import app.main.MainViewModel
import webview.cache.CachedWebView
import webview.cache.PreloadIdleHandler
import webview.cache.WebViewPool
import callback.WebViewCallback
import app.popup.PopupInfo
import app.context.AppContextHolder
import app.event.CommonEvent

class DialogBrowserActivity: BaseActivity(R.layout.activity_browser_dialog), WebViewCallback {
    val binding: ActivityBrowserDialogBinding by ActivityViewBindingDelegate(ActivityBrowserDialogBinding::class.java, this)

    private val htmlUrl: String? by lazy {
        intent?.extras?.get("html") as? String
    }

    val viewModel by viewModels<MainViewModel>()

    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DialogBrowserResultHandler(this)
    )

    private lateinit var caltaTor: CaltaTor

    var state = 0

    lateinit var mediaGroups: Map<String, List<MediaModel>>

    var webViewHelper: CachedWebView? = null
    private var pageLoaded = false

    val loadingDialog: BasePopupView by lazy {
        val builder = PopupInfo()
        builder.isDismissOnTouchOutside = false;
        builder.isDismissOnBackPressed = false;
        val dialog = LoadingDialog(this)
        dialog.popupInfo = builder
        dialog
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.push_bottom_out)
    }

    fun evaluateJs(js: String) {
        webViewHelper?.let {
            val wv = it.getWebView()
            wv.post(JsEvalRunnable(wv, js, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.stay)
        val caltaTor = CaltaTor(this, viewModel, pickerLauncher, activityResultRegistry)
        this.caltaTor = caltaTor
        lifecycle.addObserver(caltaTor)

        CommonEvent.onEvent(this, "app浏览器清除缓存", ClearCookieCallback(this))
        binding.apply {
            val helper = CachedWebView(this@DialogBrowserActivity, this@DialogBrowserActivity)
            helper.callback = this@DialogBrowserActivity
            helper.getWebView().addJavascriptInterface(this@DialogBrowserActivity.caltaTor, "android")
            this@DialogBrowserActivity.caltaTor.setWebView(helper.getWebView())
            contentView.addView(helper.getWebView(), FrameLayout.LayoutParams(-1, -1))
            KeyboardUtils.registerSoftInputChangedListener(this@DialogBrowserActivity, BrowserCallbacks(this@DialogBrowserActivity, helper, 6))
            webViewHelper = helper
            htmlUrl?.let {
                webViewHelper?.loadUrl(it)
            }
        }

        CommonEvent.onEvent(this, "导入相册", ImportContactsCallback(this))
        // the cover comes back as the page's result (DialogBrowserResultHandler), now that CaltaTor starts it for one

        viewModel.stateLiveData.observe(this, DialogBrowserResultHandler(this))
    }

    override fun onInterceptRequest(url: String) {

    }

    override fun onSetupSettings() {

    }

    override fun onProgressReady() {
        AppContextHolder.visible(binding.contentView)
        webViewHelper?.let {
            val wv = it.getWebView()
            if (!pageLoaded) {
                pageLoaded = true
                wv.post(WebViewScriptRunnable(wv, 1))
            }

            // inject vConsole into the page in debug builds
            if(AppConfig.debugEnabled) {
                wv.postDelayed(LoadUrlRunnable(wv, "javascript:(function () { var script = document.createElement('script'); script.src=\"https://cdn.bootcdn.net/ajax/libs/vConsole/3.14.6/vconsole.min.js\"; document.body.appendChild(script); script.onload = function () { new VConsole() } })()", 1), 0L)
            }
        }
    }

    override fun onPageLoaded() {

    }

    override fun onLoadError() {

    }

    override fun onBackPressed() {
        if (webViewHelper?.getWebView()?.canGoBack() == true) {
            webViewHelper?.getWebView()?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        WebViewPool.webViewStack.let {
            if (it.size < 5) {
                Looper.myQueue().addIdleHandler(PreloadIdleHandler)
            }
        }
        webViewHelper?.let {
            val wv = it.getWebView()
            if (wv.parent is ViewGroup) {
                val p = wv.parent as ViewGroup
                p.removeView(wv)
                wv.destroy()
            }
        }
        binding.rootContainer.removeAllViews()
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }
}
