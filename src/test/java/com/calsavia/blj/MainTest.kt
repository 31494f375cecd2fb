package com.calsavia.blj

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.event.CommonEvent
import app.index.IndexFragment
import app.main.MainFragment
import app.mine.MineFragment
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.InjectPermissionData
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.mainState

/** The main screen after login: tabs from app/init, badge, update dialog, alerts, reports. */
@RunWith(RobolectricTestRunner::class)
class MainTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    private var controller: org.robolectric.android.controller.ActivityController<BljMainActivity>? = null

    /** Events are process-wide: the page of an earlier test must not take them. */
    @org.junit.After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    /** Logs in through the real pages and waits for the main screen's tabs. */
    private fun openMain(): BljMainActivity {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        val login = Phone.next(splash) as LoginActivity
        Phone.type(login, R.id.account, phone)
        login.findViewById<android.view.View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes[phone] != null }
        Phone.type(login, R.id.captcha, server.codes[phone]!!)
        Phone.tap(login, "登录")
        Phone.until("the main page") { shadowOf(login).nextStartedActivity?.component?.className == BljMainActivity::class.java.name }
        controller = org.robolectric.Robolectric.buildActivity(BljMainActivity::class.java).setup()
        val main = controller!!.get()
        Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
        Phone.idle(600)
        return main
    }

    @Test
    fun mainScreen() {
        val main = openMain()
        val pages = main.fragments!!.fragments
        assertTrue(pages[0] is IndexFragment && pages[1] is MainFragment && pages[2] is MineFragment)
        assertEquals(listOf("首页", "发现", "我的"), main.tabAdapter.items.map { it.label })
        main.binding.menuRecycler.getChildAt(1).performClick()
        Phone.idle(100)
        assertEquals(1, main.binding.viewPager.currentItem)
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(100)
        assertEquals(2, main.binding.viewPager.currentItem)
        // the guide and a VIP upgrade are due: the home page's alert check opens them
        server.mainState(phone).apply { guidePending = true; vipLevel = "黄金会员" }
        CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the guide page") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(com.calsavia.blj.index.guide.IndexGuideActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(server.mainState(phone).guidePending)
        // background and front again: both reports reach the stand-in (the observer the start-up
        // registers is called as the process owner calls it; Robolectric keeps that owner across tests)
        val observer = com.calsavia.blj.ApplicationObserver()
        observer.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        Phone.until("the background report") { server.mainState(phone).reports.size == 1 }
        observer.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        Phone.until("the foreground report") { server.mainState(phone).reports.size == 2 }
        assertEquals(listOf("001", "010"), server.mainState(phone).reports)
    }

    @Test
    fun updateOfferedOnlyForNewerVersion() {
        server.newestVersionCode = 100 // 1.0.0, the installed version
        val main = openMain()
        assertFalse(Phone.texts(main).contains("立即更新"))
        server.newestVersion = "1.0.1"
        server.newestVersionCode = 101
        CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the update dialog") { Phone.texts(main).contains("立即更新") }
        // the download ends before its dialog shows: the install starts and the dialog closes
        Phone.tap(main, "立即更新")
        Phone.until("the install") { shadowOf(main).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
        Phone.idle(100)
        assertFalse(Phone.views(main.window.decorView).any { it is BasePopupView && it.isShown })
    }

    @Test
    fun setTabKeepsToThePages() {
        val main = openMain()
        main.setTab(2)
        assertEquals(2, main.binding.viewPager.currentItem)
        main.setTab(-1)
        main.setTab(4)
        assertEquals(2, main.binding.viewPager.currentItem)
        main.setTab(0)
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun events() {
        val main = openMain()
        // 设置tab
        CommonEvent.postEvent("设置tab", 1)
        Phone.idle(100)
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(1, main.tabAdapter.selectedIndex)
        // 消息红点: the unread count of the stand-in
        server.mainState(phone).unread[2] = 3
        CommonEvent.postEvent("消息红点", 0)
        Phone.until("the badge") { main.tabAdapter.unreadCount == 3 }
        // 首页弹出非VIP弹窗: the QR code for customers only
        CommonEvent.postEvent("首页弹出非VIP弹窗", InjectPermissionData(false, ""))
        Phone.idle(100)
        assertFalse(Phone.views(main.window.decorView).any { it is BasePopupView && it.isShown })
        CommonEvent.postEvent("首页弹出非VIP弹窗", InjectPermissionData(true, "qr"))
        Phone.idle(100)
        assertTrue(Phone.views(main.window.decorView).any { it is BasePopupView && it.isShown })
        // 刷新首页: the pages and tabs are built again from app/init
        val before = main.fragments!!.fragments.first()
        CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the rebuilt tabs") { main.tabAdapter.itemCount == 3 && main.fragments!!.fragments.firstOrNull().let { it != null && it !== before } }
        assertEquals(0, main.binding.viewPager.currentItem)
        // the pager shows the new pages, and the new home page loads its data
        Phone.until("the new home page") { main.fragments!!.fragments[0].isAdded && Phone.texts(main).contains("视频(36)") }
        assertFalse(before.isAdded)
    }
}
