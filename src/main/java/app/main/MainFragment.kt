package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.browser.JsEvalRunnable
import app.browser.WebViewScriptRunnable
import app.res.AppConfig
import app.util.LogUtil
import callback.WebViewCallback
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.blj.js.CaltaTor
import com.lxj.xpopup.XPopup
import webview.cache.CachedWebView

/**
 * A middle tab of the main screen: the H5 page of its menu entry, with the native bridge
 * ("android"). Results of pages it opens come back through BrowserResultObserver, and tapping its
 * tab again (TabState with its position) asks the page to refresh.
 */
class MainFragment : Fragment(), WebViewCallback {

    companion object {
        /** A tab's page: the menu's [url] is a path of the H5 site of the current environment. */
        fun newInstance(url: String, position: Int): MainFragment = MainFragment().apply {
            arguments = bundleOf("param" to AppConfig.getEnvOverride() + url, "position" to position)
        }
    }

    /** The page's whole address ("param", as route 首页浏览器 passes it too). */
    val url: String by lazy { arguments?.getString("param").orEmpty() }

    val position: Int by lazy { arguments?.getInt("position") ?: 0 }

    /** This page's own requests (picked media, uploads, the type of the last JS call). */
    val mainViewModel: MainViewModel by viewModels()

    /** The main screen's view model: TabState arrives there. */
    private val screenViewModel: MainViewModel by activityViewModels()

    /** Albums picked on the album page, by album name. */
    var albums: Map<String, MutableList<MediaModel>>? = null

    val loadingDialogLazy = lazy {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(requireContext()))
    }

    private val resultObserver = BrowserResultObserver(this)

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultObserver)

    private var webViewHolder: CachedWebView? = null

    private var scriptInjected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val page = CachedWebView(activity, this)
        page.callback = this
        val caltaTor = CaltaTor(activity, mainViewModel, resultLauncher, activity.activityResultRegistry)
        viewLifecycleOwner.lifecycle.addObserver(caltaTor)
        // 添加原生桥
        page.getWebView().addJavascriptInterface(caltaTor, "android")
        caltaTor.setWebView(page.getWebView())
        webViewHolder = page
        val root = FrameLayout(activity)
        root.addView(
            page.getWebView(),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        page.loadUrl(url)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenViewModel.stateLiveData.observe(viewLifecycleOwner, resultObserver)
        // the uploads of the media the page asked for
        mainViewModel.stateLiveData.observe(viewLifecycleOwner, resultObserver)
    }

    /** Sends a JSON reply to the page (boluojia). */
    fun runScript(json: String) {
        LogUtil.d("ST--->提交数据给H5", json)
        val webView = webViewHolder?.getWebView() ?: return
        webView.post(JsEvalRunnable(webView, json, 2))
    }

    override fun onSetupSettings() {}

    override fun onPageLoaded() {}

    override fun onLoadError() {}

    override fun onInterceptRequest(url: String) {
        LogUtil.d("ST--->加载的资源链接", url)
    }

    override fun onProgressReady() {
        val webView = webViewHolder?.getWebView() ?: return
        if (!scriptInjected) {
            scriptInjected = true
            //注入js代码，h5使用
            webView.post(WebViewScriptRunnable(webView, 0))
        }
    }

    override fun onDestroyView() {
        webViewHolder?.recycle()
        webViewHolder = null
        scriptInjected = false
        super.onDestroyView()
    }
}
