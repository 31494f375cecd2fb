/*
 * Drives the settings pages through the real UI after logging in against the AppServer from
 * Phone.boot, then checks results on both sides: the server's users map and the user info stored
 * on the phone. main() reaches the home activity with its three tabs, and page() walks from the
 * third tab through 设置 into one row's page, so every test relies on boot() having set the server
 * field and the agreement flag first. The notification tests tie switch positions to server keys,
 * and the version tests set the server's newest version before the page opens.
 */
package com.calsavia.blj

import android.app.Activity
import android.view.View
import app.account.UserSession
import com.calsavia.blj.commom.widget.CustomSwitch
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.account.AccountActivity
import com.calsavia.blj.user.notification.NotificationSettingActivity
import com.calsavia.blj.user.version.VersionListActivity
import config.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import route.RouteNavigator
import server.AppServer

/** The pages of the settings rows (消息提醒设置, 版本信息) and the account identities, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsPagesTest : PhoneTest() {

    /**
     * Assigned in boot(); any helper reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: AppServer
    /**
     * Used both to log in and to index server.users, so onServer() only finds the entry while both
     * uses keep the same value.
     */
    private val phone = "13800138000"
    /**
     * Order matters: the reload check maps these in order against [false, true, true, false,
     * true], so index 0 is switch1 (访客) and index 3 is switch4 (待办).
     */
    private val switches = listOf(R.id.switch1, R.id.switch2, R.id.switch3, R.id.switch4, R.id.switch5)

    @Before
    fun boot() {
        server = Phone.boot()
        // commit() writes synchronously, so the flag is already stored when Phone.home starts the
        // app.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    /**
     * Waits for three tabs because page() clicks child 2 of menuRecycler, which would be null with
     * fewer laid out.
     */
    private fun main(): BljMainActivity = (Phone.home(server, phone).get() as BljMainActivity).also { main ->
        Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
    }

    /** Logs in, opens 我的 → 设置 and taps the settings row [row]: its page. */
    private fun page(row: Int): Activity {
        val main = main()
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(500)
        main.findViewById<View>(R.id.cvSetting).performClick()
        Phone.idle(0)
        val settings = Phone.next(main)
        settings.findViewById<View>(row).performClick()
        Phone.idle(0)
        return Phone.next(settings)
    }

    /**
     * The !! fails the test at once if no user info was stored after login.
     */
    private fun stored() = UserSession.getLocalUserInfo()!!.msgNoticeSetting

    @Suppress("UNCHECKED_CAST")
    private fun onServer() = server.users[phone]!!["msgNoticeSetting"] as Map<String, Boolean>

    @Test
    fun noticeSwitchesSaveAndSurviveReload() {
        val page = page(R.id.layoutNotification)
        // Every switch starts checked for a fresh user.
        assertTrue(switches.all { page.findViewById<CustomSwitch>(it).isChecked })
        // switch1 访客 and switch4 待办 off: saved on the server, then the reloaded user info is stored
        page.findViewById<View>(R.id.switch1).performClick()
        // The condition checks both the server and the stored copy, so the test waits for the
        // whole round trip, not only the request.
        Phone.until("访客 saved") { onServer()["guestNotice"] == false && !stored().guestNotice }
        page.findViewById<View>(R.id.switch4).performClick()
        Phone.until("待办 saved") { onServer()["backlogNotice"] == false && !stored().backlogNotice }
        // The three switches not clicked must still be true on the server after both saves.
        assertEquals(listOf(true, true, true), listOf(onServer()["materialNotice"], onServer()["custNotice"], onServer()["imChatNotice"]))
        page.finish()
        // A new SettingActivity and notification page, so the checked states must come from what
        // was saved, not from the finished page's views.
        val again = Phone.next(Phone.launch(com.calsavia.blj.user.mine.SettingActivity::class.java)
            .also { it.findViewById<View>(R.id.layoutNotification).performClick(); Phone.idle(0) })
        assertEquals(listOf(false, true, true, false, true), switches.map { again.findViewById<CustomSwitch>(it).isChecked })
        // a row's tip opens its bubble
        again.findViewById<View>(R.id.iv4).performClick()
        Phone.idle(500)
        assertTrue(Phone.texts(again).contains("开启后，有新的待办事项时会通知您"))
    }

    @Test
    fun failedSaveRestoresTheSwitch() {
        val page = page(R.id.layoutNotification) as NotificationSettingActivity
        // The save request goes to an address with no listener, so it fails.
        ServerConfig.baseUrl = "http://127.0.0.1:1/" // nothing answers there
        page.findViewById<View>(R.id.switch2).performClick()
        Phone.until("the error") { ShadowToast.showedToast("操作失败") }
        // switch2 is checked again after the failure, so the page undid the click.
        assertTrue(page.findViewById<CustomSwitch>(R.id.switch2).isChecked)
        // the next save sends the stored state, not the failed one
        ServerConfig.baseUrl = server.url
        page.findViewById<View>(R.id.switch3).performClick()
        Phone.until("客户 saved") { onServer()["custNotice"] == false && !stored().custNotice }
        // materialNotice staying true shows switch2's failed change was not sent along with
        // switch3's.
        assertEquals(true, onServer()["materialNotice"])
    }

    @Test
    fun versionPageChecksAndShowsHistory() {
        // Newest 1.0.1 (code 101) is above the installed V1.0.0 shown on the page, which is what
        // makes the dot and the update dialog appear.
        server.newestVersion = "1.0.1"
        server.newestVersionCode = 101
        val page = page(R.id.layoutAppVersion)
        assertTrue(Phone.texts(page).contains("版本V1.0.0"))
        Phone.until("the new-version dot") { page.findViewById<View>(R.id.tv).isShown }
        Phone.tap(page, "检查更新")
        Phone.idle(1000)
        Phone.until("the update dialog") { Phone.texts(page).contains("立即更新") }
        assertTrue(Phone.texts(page).contains("新版本 1.0.1"))
        // history: the Android versions, newest first; a row shows its description
        Phone.tap(page, "版本历史")
        val list = Phone.next(page) as VersionListActivity
        val rows = list.binding.recyclerView
        // Four history rows are expected from the server's version list.
        Phone.until("the versions") { rows.adapter?.itemCount == 4 }
        Phone.idle(100)
        // drop(1) skips the page's first text so only the row labels are compared, newest first.
        assertEquals(listOf("V1.0.1", "V1.0.0 正式版", "V0.9.5 消息提醒", "V0.9.0 首个版本"), Phone.texts(list).drop(1))
        Phone.tap(list, "V0.9.5 消息提醒")
        val detail = Phone.next(list)
        Phone.until("the description") { Phone.texts(detail).contains("新增消息提醒设置，修复已知问题") }
    }

    @Test
    fun versionCheckSaysLatestWhenEqual() {
        // No newer version is set on the server here, so the check finds the installed one
        // current.
        val page = page(R.id.layoutAppVersion)
        Phone.tap(page, "检查更新")
        Phone.idle(1000)
        Phone.until("the answer") { ShadowToast.showedToast("已经是最新版本") }
        assertFalse(Phone.texts(page).contains("立即更新"))
        assertFalse(page.findViewById<View>(R.id.tv).isShown)
    }

    @Test
    fun accountPageListsIdentitiesByGroup() {
        val main = main()
        RouteNavigator.startActivityPager(main, "账号页面")
        Phone.idle(0)
        val page = Phone.next(main) as AccountActivity
        // Four items: two group headers, each followed by one identity.
        Phone.until("the identities") { page.binding.recyclerView.adapter?.itemCount == 4 }
        Phone.idle(100)
        assertEquals(listOf("门店", "用户8000的门店（店长）", "经销商", "经销商1（员工）"), Phone.texts(page))
        page.binding.imageView.performClick()
        // The back image finishes the page.
        assertTrue(page.isFinishing)
    }
}
