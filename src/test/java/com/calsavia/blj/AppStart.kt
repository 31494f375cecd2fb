package com.calsavia.blj

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.mainState

/**
 * The start command (README): starts the app as a phone does, on a first run, with the server
 * stand-in, prints the texts of each screen it reaches and saves a screenshot of it: the
 * agreement dialog; after agreeing, the login page; the filled form with the code countdown
 * (the code is the one the stand-in printed as its SMS); then the main page and the channel lists
 * of its home tab. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = Phone.boot()
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        Phone.show(splash, "1-agreement")
        Phone.tap(splash, "同意")
        Phone.idle(1000)
        val login = Phone.next(splash)
        Phone.show(login, "2-login")

        val phone = "13800138000"
        Phone.type(login, R.id.account, phone)
        login.findViewById<android.view.View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes[phone] != null }
        Phone.until("the countdown") { Phone.texts(login).any { it.endsWith("重新发送") } }
        Phone.type(login, R.id.captcha, server.codes[phone]!!)
        Phone.show(login, "3-login-filled")
        Phone.tap(login, "登录")
        Phone.until("the main page") { org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null }
        println("token: " + Phone.prefs("token_file").getString("token", ""))
        val main = Phone.next(login)
        Phone.show(main, "4-main")

        // the main screen: the tab bar from the stand-in's menus, each tab's page
        main as com.calsavia.blj.main.BljMainActivity
        Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
        Phone.idle(1000)
        Phone.show(main, "4a-main-tabs")
        channels(main)
        browsers(main)
        main.binding.menuRecycler.getChildAt(1).performClick() // 发现
        Phone.idle(500)
        Phone.show(main, "4b-tab-discover")
        main.binding.menuRecycler.getChildAt(2).performClick() // 我的
        Phone.idle(500)
        Phone.show(main, "4c-tab-mine")
        main.binding.menuRecycler.getChildAt(0).performClick() // 首页
        Phone.idle(500)
        // unread messages on the stand-in: the badge
        server.mainState(phone).unread[1] = 2
        app.event.CommonEvent.postEvent("消息红点", 0)
        Phone.until("the badge") { main.tabAdapter.unreadCount == 2 }
        Phone.show(main, "4d-badge")
        // a newer version on the stand-in: the pages are rebuilt and the update is offered
        server.newestVersion = "1.0.1"
        server.newestVersionCode = 101
        app.event.CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the update dialog") { Phone.texts(main).contains("立即更新") }
        Phone.show(main, "4e-update")
        Phone.tap(main, "立即更新")
        Phone.idle(1000)
        Phone.show(main, "4f-download")
        Phone.until("the install") { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null }
        val install = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        println("install: ${install.action} ${install.data} ${install.type}")
        // the guide and a VIP upgrade are due on the stand-in: the home page's alert check opens them
        server.newestVersionCode = 100
        server.mainState(phone).apply { guidePending = true; vipLevel = "黄金会员"; vipStart = "2026-12-16"; vipEnd = "2027-12-16" }
        app.event.CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the guide page") { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null }
        val guide = Phone.next(main) as com.calsavia.blj.index.guide.IndexGuideActivity
        for (page in 0 until 4) {
            Phone.show(guide, "4g-guide-${page + 1}")
            val pages = guide.binding.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            pages.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
            Phone.idle(500)
        }
        println("guide closed: ${guide.isFinishing}")
        Phone.show(main, "4h-alert")
        // background and back to the front: both reports reach the stand-in
        // Robolectric never stops the earlier pages, so the process owner is told what the system would tell it
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
        Phone.until("the background report") { server.mainState(phone).reports.size >= 1 }
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        Phone.until("the reports") { server.mainState(phone).reports.size >= 2 }
        println("reports: ${server.mainState(phone).reports} last active ${server.mainState(phone).lastActiveTime}")
        StartCrash.run(main)
        StartScan.run(main, server)
        StartShare.run(main, server)
        StartSettings.run(main, server)
        StartMap.run(main)
        StartFiles.run(main, server)
        StartMedia.run(main, server)
        StartAlbumCover.run(main, server)
        StartCamera.run(main, server)
        StartPush.run(main, server)
        StartDevelop.run(main, server)
        StartEnvironment.run(main, server)
        mine(main, server)
        StartLogoff.run(main, server)
    }

    /**
     * The Mine tab (我的): the profile, each entry's page, my QR code saved, the settings page with each
     * row's page and the cache switch, then logout back to the login page.
     */
    private fun mine(main: com.calsavia.blj.main.BljMainActivity, server: server.AppServer) {
        if (Phone.texts(main).contains("确认")) Phone.tap(main, "确认") // the VIP alert from before
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(500)
        Phone.show(main, "6a-mine")
        val started = { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }
        for (id in listOf(R.id.userInfo, R.id.layoutVisitingCard, R.id.shareCard, R.id.tvUpdateVip, R.id.cvHelp,
            R.id.storeDecorationIndex, R.id.cvShop, R.id.cvSM, R.id.staffManage)) {
            main.findViewById<android.view.View>(id).performClick()
            Phone.idle(0)
            println("${main.resources.getResourceEntryName(id)}: " + (started()?.getStringExtra("html")
                ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))
        }
        // the user allows storage when asked
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        main.findViewById<android.view.View>(R.id.cvMine).performClick()
        Phone.idle(500)
        Phone.show(main, "6b-my-qrcode")
        Phone.tap(main, "保存二维码")
        Phone.until("the saved code") { org.robolectric.shadows.ShadowToast.showedToast("保存成功") }
        Phone.views(main.window.decorView).last { it.id == R.id.ivCancel && it.isShown }.performClick() // the dialog's close
        Phone.idle(500)
        main.findViewById<android.view.View>(R.id.cvSetting).performClick()
        val settings = Phone.next(main)
        Phone.show(settings, "6c-settings")
        for ((id, name) in listOf(R.id.layoutAppVersion to "6d-version", R.id.layoutLogoff to "6e-logoff",
            R.id.layoutNotification to "6f-notifications", R.id.layoutAppEnvironment to "6g-environment",
            R.id.layoutOther to "6h-developer")) {
            settings.findViewById<android.view.View>(id).performClick()
            Phone.idle(0)
            Phone.show(Phone.next(settings), name)
        }
        for (id in listOf(R.id.layout1, R.id.layout2)) {
            settings.findViewById<android.view.View>(id).performClick()
            Phone.idle(0)
            println("${settings.resources.getResourceEntryName(id)}: " + org.robolectric.Shadows.shadowOf(settings).nextStartedActivity.getStringExtra("html"))
        }
        settings.findViewById<android.view.View>(R.id.switch1).performClick()
        println("H5 cache: " + Phone.prefs("profile_h5_cache").getBoolean("cache_1", true))
        Phone.tap(settings, "退出登录")
        Phone.show(settings, "6i-logout")
        Phone.tap(settings, "确定")
        Phone.until("the login page") { org.robolectric.Shadows.shadowOf(settings).peekNextStartedActivity() != null }
        println("token after logout: \"" + Phone.prefs("token_file").getString("token", "") + "\", sessions on the server: ${server.tokens.size}")
        Phone.show(Phone.next(settings), "6j-login-again")
    }

    /** The channel lists under the home tab (视频, 好文, 案例, 产品, 方案): pages, sort, filter, empty, a card's page. */
    private fun channels(main: android.app.Activity) {
        val scroll = main.findViewById<android.view.View>(R.id.scrollLayout)
        scroll.scrollTo(0, Int.MAX_VALUE) // the header scrolls away, the channel bar stays
        val videos = Phone.channel(main, "视频").components
        Phone.until("the first page") { videos.adapter.itemCount >= 30 }
        Phone.show(main, "5a-videos")
        videos.binding.recy.scrollToPosition(videos.adapter.itemCount - 1)
        Phone.until("the next page") { videos.adapter.itemCount == 36 }
        Phone.idle(500)
        Phone.show(main, "5b-videos-last-page")
        videos.binding.tvFilterMultiple.performClick()
        Phone.idle(100)
        Phone.show(main, "5c-sort")
        val first = videos.adapter.snapshot().items.first().title
        Phone.tap(main, "最热", videos.sortDialog)
        Phone.until("the hottest first") { videos.adapter.snapshot().items.firstOrNull()?.title != first }
        Phone.show(main, "5d-sorted")
        videos.binding.tvFilter.performClick()
        Phone.idle(100)
        Phone.tap(main, "北欧", videos.filterDialog)
        Phone.until("the 北欧 rows") { videos.adapter.itemCount == 12 }
        Phone.show(main, "5e-filter")
        Phone.tap(main, "确定", videos.filterDialog)
        Phone.show(main, "5f-filtered")
        videos.binding.tvFilter.performClick()
        Phone.idle(100)
        Phone.tap(main, "重置", videos.filterDialog)
        Phone.until("all rows") { videos.adapter.itemCount == 36 }
        videos.binding.recy.scrollToPosition(0)
        Phone.idle(100)
        videos.binding.recy.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Phone.idle(0)
        println("card: " + org.robolectric.Shadows.shadowOf(main).nextStartedActivity.getStringExtra("html"))
        for ((tab, name) in listOf("好文(8)" to "5g-articles", "案例(5)" to "5h-cases", "产品(9)" to "5i-products")) {
            Phone.tap(main, tab)
            val page = Phone.channel(main, tab.substringBefore("(")).components
            Phone.until("the $tab rows") { page.adapter.itemCount > 0 }
            Phone.idle(500)
            Phone.show(main, name)
        }
        Phone.tap(main, "最热", Phone.channel(main, "产品").components.binding.root)
        Phone.idle(1000)
        Phone.show(main, "5j-products-hottest")
        Phone.tap(main, "方案(0)")
        val schemes = Phone.channel(main, "方案").components
        Phone.until("the empty view") { schemes.binding.layoutEmpty.isShown }
        Phone.idle(500)
        Phone.show(main, "5k-empty")
        Phone.tap(main, "视频(36)")
        scroll.scrollTo(0, 0)
        Phone.idle(500)
    }

    /**
     * The H5 page hosts: a home menu entry's page (loading, ready, the bridge's getSystemInfo answer,
     * a page that could not open, retry), a page with a title bar, the H5 tab 发现, the bottom-sheet page a page opens, and the test
     * browser of the settings. Under Robolectric the WebView draws nothing and runs no script: progress and
     * the page's calls are played as the WebView would report them.
     */
    private fun browsers(main: android.app.Activity) {
        main as com.calsavia.blj.main.BljMainActivity
        fun web(page: android.app.Activity) = Phone.views(page.window.decorView)
            .filterIsInstance<com.calsavia.blj.commom.common.browser.MyWebView>().first()
        fun bridge(view: android.webkit.WebView) =
            org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("android") as com.calsavia.blj.js.CaltaTor
        main.binding.menuRecycler.getChildAt(0).performClick() // 首页
        main.findViewById<android.view.View>(R.id.scrollLayout).scrollTo(0, 0)
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        val browser = Phone.next(main) as BrowserActivity
        val page = web(browser)
        println("loaded: " + org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
        Phone.show(browser, "8a-browser-loading")
        org.robolectric.Shadows.shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        Phone.show(browser, "8b-browser-ready")
        println("handshake: " + org.robolectric.Shadows.shadowOf(page).lastEvaluatedJavascript)
        bridge(page).boluojia("""{"type":"getSystemInfo"}""")
        Phone.idle(0)
        println("reply: " + org.robolectric.Shadows.shadowOf(page).lastEvaluatedJavascript)
        // the WebView's own page for a page it could not open, read by the probe
        (org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("java_obj") as BrowserActivity.InJavaScriptLocalObj)
            .getSource("<head><title>网页无法打开</title></head>")
        Phone.show(browser, "8c-browser-error")
        Phone.tap(browser, "重试")
        Phone.show(browser, "8d-browser-retry")
        println("loaded again: " + org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
        // the page opens another page with a title bar and back (route 浏览器 with title and isShowActionBar)
        bridge(page).boluojia("""{"type":"openReturnableInnerWebview","data":{"url":"${app.res.AppConfig.getEnvOverride()}#/detail","title":"详情"}}""")
        Phone.idle(0)
        val titled = Phone.next(browser)
        Phone.show(titled, "8e-browser-titled")
        titled.finish()
        // the page opens a bottom sheet (route 弹窗浏览器), which slides up, shows its page when ready, and closes
        bridge(page).boluojia("""{"type":"openInnerWebview","data":{"url":"${app.res.AppConfig.getEnvOverride()}#/sheet"}}""")
        Phone.idle(0)
        val sheet = Phone.next(browser) as DialogBrowserActivity
        val sheetPage = web(sheet)
        println("sheet: " + org.robolectric.Shadows.shadowOf(sheetPage).lastLoadedUrl + " enters with push_bottom_in: " +
            (org.robolectric.Shadows.shadowOf(sheet).pendingTransitionEnterAnimationResourceId == R.anim.push_bottom_in))
        Phone.show(sheet, "8f-sheet-loading")
        org.robolectric.Shadows.shadowOf(sheetPage).webChromeClient!!.onProgressChanged(sheetPage, 100)
        Phone.show(sheet, "8g-sheet-ready")
        bridge(sheetPage).boluojia("""{"type":"closeInnerWebview"}""")
        println("sheet closed: ${sheet.isFinishing}, leaves with push_bottom_out: " +
            (org.robolectric.Shadows.shadowOf(sheet).pendingTransitionExitAnimationResourceId == R.anim.push_bottom_out))
        // the H5 tab 发现
        main.binding.menuRecycler.getChildAt(1).performClick()
        Phone.idle(500)
        println("tab: " + org.robolectric.Shadows.shadowOf(web(main)).lastLoadedUrl)
        Phone.show(main, "8h-tab-discover")
        // the test browser: 我的, 设置, 测试浏览器, a typed address
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(500)
        Phone.tap(main, "设置")
        val settings = Phone.next(main)
        Phone.tap(settings, "测试浏览器")
        val test = Phone.next(settings) as BrowserTestActivity
        Phone.type(test, R.id.urlInput, "${app.res.AppConfig.getEnvOverride()}#/typed")
        Phone.tap(test, "打开")
        println("typed: " + org.robolectric.Shadows.shadowOf(web(test)).lastLoadedUrl)
        Phone.show(test, "8i-test-browser")
    }
}
