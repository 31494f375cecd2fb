package com.calsavia.blj

import android.app.Activity
import android.content.MutableContextWrapper
import android.view.View
import android.webkit.CookieManager
import app.event.CommonEvent
import app.res.AppConfig
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.mine.SettingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import route.RouteNavigator
import server.AppServer
import webview.cache.WebViewPool

/** The H5 page hosts: a menu entry's page, the H5 tab, the bottom-sheet page, the test browser, and the bridge's answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowserTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        Phone.idle(300) // the start-up fills the pool once agreed
        WebViewPool.webViewStack.clear() // views of an earlier test's application
    }

    /** The pages a test built itself end with it, so that a later test's events (CommonEvent) reach only its own pages. */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @org.junit.After
    fun end() = built.forEach { runCatching { it.pause().stop().destroy() } }

    /** The web view of [activity]. */
    private fun web(activity: Activity): MyWebView =
        Phone.views(activity.window.decorView).filterIsInstance<MyWebView>().first()

    /** The JSON the app last handed to the page's boluojia(). */
    private fun reply(web: MyWebView): JSONObject =
        JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix("javascript:boluojia('").removeSuffix("')"))

    /** Calls the bridge as the page would and returns the app's answer. */
    private fun ask(web: MyWebView, json: String): JSONObject {
        (shadowOf(web).getJavascriptInterface("android") as CaltaTor).boluojia(json)
        Phone.idle(0)
        return reply(web)
    }

    @Test
    fun pagesOpenLoadAndAnswerTheBridge() {
        val main = Phone.home(server, phone).get() as BljMainActivity
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        val browser = Phone.next(main) as BrowserActivity
        val page = web(browser)
        assertEquals(AppConfig.testH5Url + "#/storeFinishIndex", shadowOf(page).lastLoadedUrl)
        // the page's settings step ran: geolocation as the H5 preferences say (on by default)
        assertTrue((page.settings as org.robolectric.fakes.RoboWebSettings).geolocationEnabled)
        assertTrue(Phone.texts(browser).contains("加载中…"))
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        Phone.idle(0)
        assertTrue(Phone.texts(browser).isEmpty())
        assertEquals("innerPage", reply(page).getString("type"))
        val info = ask(page, """{"type":"getSystemInfo"}""")
        assertEquals("systemInfo", info.getString("type"))
        assertEquals("android", info.getJSONObject("data").getString("platform"))
        // the cache-clearing event
        CookieManager.getInstance().setCookie(AppConfig.testH5Url, "a=1")
        CommonEvent.postEvent("app浏览器清除缓存", Unit)
        Phone.idle(0)
        assertNull(CookieManager.getInstance().getCookie(AppConfig.testH5Url))

        // the H5 tab 发现
        main.binding.menuRecycler.getChildAt(1).performClick()
        Phone.idle(100)
        val tab = web(main)
        assertEquals(AppConfig.testH5Url + "#/discover", shadowOf(tab).lastLoadedUrl)
        assertEquals("systemInfo", ask(tab, """{"type":"getSystemInfo"}""").getString("type"))

        // route 弹窗浏览器: slides up, shows the page once it is ready, slides down
        RouteNavigator.startActivityPager(browser, "弹窗浏览器", arrayOf("html" to AppConfig.testH5Url + "#/sheet"))
        Phone.idle(0)
        val sheet = Phone.next(browser) as DialogBrowserActivity
        assertEquals(R.anim.push_bottom_in, shadowOf(sheet).pendingTransitionEnterAnimationResourceId)
        val sheetPage = web(sheet)
        assertEquals(AppConfig.testH5Url + "#/sheet", shadowOf(sheetPage).lastLoadedUrl)
        assertEquals(View.INVISIBLE, sheet.binding.contentView.visibility)
        shadowOf(sheetPage).webChromeClient!!.onProgressChanged(sheetPage, 100)
        assertEquals(View.VISIBLE, sheet.binding.contentView.visibility)
        assertEquals("systemInfo", ask(sheetPage, """{"type":"getSystemInfo"}""").getString("type"))
        sheet.finish()
        assertEquals(R.anim.push_bottom_out, shadowOf(sheet).pendingTransitionExitAnimationResourceId)

        // the test browser from the settings
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(100)
        Phone.tap(main, "设置")
        val settings = Phone.next(main) as SettingActivity
        Phone.tap(settings, "测试浏览器")
        val test = Phone.next(settings) as BrowserTestActivity
        Phone.type(test, R.id.urlInput, "https://example.com/typed")
        Phone.tap(test, "打开")
        val testPage = web(test)
        assertEquals("https://example.com/typed", shadowOf(testPage).lastLoadedUrl)
        assertEquals("systemInfo", ask(testPage, """{"type":"getSystemInfo"}""").getString("type"))
    }

    @Test
    fun aFailedPageShowsTheErrorStateWithRetry() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java,
            android.content.Intent().putExtra("html", "https://example.com/gone")).setup().also { built.add(it) }.get()
        val page = web(browser)
        val probe = shadowOf(page).getJavascriptInterface("java_obj") as BrowserActivity.InJavaScriptLocalObj
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        Phone.idle(0)
        // the page's html goes to the probe (the handshake's first script)
        probe.getSource("<head><title>商品</title></head>")
        Phone.idle(0)
        assertTrue(Phone.texts(browser).isEmpty())
        // the WebView's own page for a page it could not open
        probe.getSource("<head><title>网页无法打开</title></head>")
        Phone.idle(0)
        assertTrue(Phone.texts(browser).contains("出错，请点击重试"))
        Phone.tap(browser, "重试")
        assertTrue(Phone.texts(browser).contains("加载中…"))
        assertEquals("https://example.com/gone", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun pagesTakeTheirViewFromThePoolAndRefillIt() {
        val pooled = WebViewPool.createWebView(Phone.context)
        WebViewPool.webViewStack.push(pooled)
        val controller = Robolectric.buildActivity(BrowserActivity::class.java,
            android.content.Intent().putExtra("html", "https://example.com/a")).setup()
        assertSame(pooled, web(controller.get()))
        assertSame(controller.get(), (pooled.context as MutableContextWrapper).baseContext)
        assertTrue(WebViewPool.webViewStack.isEmpty())
        controller.pause().stop().destroy()
        Phone.idle(0)
        // the page's view is emptied and let go of the activity; a fresh one fills the pool
        assertNull(shadowOf(pooled).getJavascriptInterface("android"))
        assertSame(Phone.context, (pooled.context as MutableContextWrapper).baseContext)
        assertEquals(1, WebViewPool.webViewStack.size)
        assertTrue(WebViewPool.webViewStack.peek() !== pooled)
    }

    @Test
    fun repliesAreJsonInsideBoluojia() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java,
            android.content.Intent().putExtra("html", "https://example.com/a")).setup().also { built.add(it) }.get()
        val page = web(browser)
        (shadowOf(page).getJavascriptInterface("android") as CaltaTor).boluojia("""{"type":"getSystemInfo"}""")
        Phone.idle(0)
        val script = shadowOf(page).lastEvaluatedJavascript
        assertTrue(script.startsWith("javascript:boluojia('{") && script.endsWith("}')"))
        val json = reply(page)
        assertEquals(listOf("complete", "data", "type"), json.keys().asSequence().sorted().toList())
        assertEquals("success", json.getJSONObject("complete").getString("status"))
        assertEquals(listOf("mobileBrand", "mobileSystem", "mobileType", "network", "platform", "safeAreaBottom", "safeAreaTop"),
            json.getJSONObject("data").keys().asSequence().sorted().toList())
        // quotes and backslashes stay inside the single-quoted literal
        page.evaluateJs("""{"data":"it's a \\ b"}""")
        assertEquals("""javascript:boluojia('{"data":"it\'s a \\\\ b"}')""", shadowOf(page).lastEvaluatedJavascript)
    }
}
