/*
 * Exercises the bridge commands that answer with app data, start other screens or end the session,
 * all on the page opened from the home menu. open() logs in through the local AppServer and keeps
 * the main activity, the BrowserActivity and its MyWebView. call() invokes CaltaTor.boluojia as
 * the page would and drains the looper. ask() additionally parses the script the app evaluated
 * back, after stripping the javascript:boluojia('…') wrapper. Started intents are consumed one at
 * a time from the browser's shadow. Each test checks a command's effect on the clipboard, the
 * preferences, the server's token set, the main screen's tabs or the tracked activity stack.
 */
package com.calsavia.blj

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.account.UserSession
import app.activity.ActivityStackTracker
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import server.mainState

/** The JS bridge's commands, called as a page calls them in a page host the app opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BridgeTest : PhoneTest() {

    private lateinit var server: AppServer
    /**
     * Used both for the login and to reach this account's state on the server.
     */
    private val phone = "13800138000"
    private lateinit var main: BljMainActivity
    private lateinit var browser: BrowserActivity
    private lateinit var page: MyWebView

    @Before
    fun boot() {
        server = Phone.boot()
        // Only the agreement is set here; each test calls open() itself.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    /** Logs in and opens the page of the home menu's 店铺分享 entry. */
    private fun open() {
        // The home launch returns a controller whose activity is the logged-in main screen.
        main = Phone.home(server, phone).get() as BljMainActivity
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        browser = Phone.next(main) as BrowserActivity
        page = Phone.views(browser.window.decorView).filterIsInstance<MyWebView>().first()
    }

    /** Calls window.android.boluojia([json]) as the page would; the JS bridge turns a thrown exception into a script error. */
    private fun call(json: String) {
        // runCatching keeps a command that throws, such as the non-JSON one, from failing the
        // test, just as the page would see only a script error.
        runCatching { (shadowOf(page).getJavascriptInterface("android") as CaltaTor).boluojia(json) }
        Phone.idle(0)
    }

    /** The reply of [json]: the JSON the app hands to the page's boluojia(). */
    private fun ask(json: String): JSONObject {
        call(json)
        // If the command produced no reply, this is still the previous reply's script.
        val script = shadowOf(page).lastEvaluatedJavascript
        return JSONObject(script.removePrefix("javascript:boluojia('").removeSuffix("')"))
    }

    /**
     * The shadow hands out each started intent once, in start order, and gives null when none is
     * left; this is why later asserts see only the newest start.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun repliesCarryTheAppsData() {
        open()
        // getSystemInfo reports the platform as android.
        assertEquals("android", ask("""{"type":"getSystemInfo"}""").getJSONObject("data").getString("platform"))
        // setClipboardData answers with its own type and puts the text on the system clipboard,
        // where getClipboardData reads it back.
        assertEquals("setClipboardData", ask("""{"type":"setClipboardData","data":"门店 8 号"}""").getString("type"))
        val clipboard = Phone.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("门店 8 号", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("门店 8 号", ask("""{"type":"getClipboardData"}""").getString("data"))
        val token = ask("""{"type":"getTokenInfo"}""")
        // The reply type is tokenInfo, not the command's name.
        assertEquals("tokenInfo", token.getString("type"))
        token.getJSONObject("data").let { headers ->
            assertEquals(Phone.prefs("token_file").getString("token", ""), headers.getString("Authorization"))
            assertEquals(listOf("2", "4", "4"), listOf("Device-Type", "Os-Type", "Sys-Type").map { headers.getString(it) })
            // Only the presence of the store keys is checked, not their values.
            assertTrue(headers.has("saleStoreId") && headers.has("saleStoreType"))
        }
        // getKeyboardHeight answers whatever UserSession.keyboardHeight holds.
        UserSession.keyboardHeight = 280
        assertEquals(280, ask("""{"type":"getKeyboardHeight"}""").getInt("data"))
        assertEquals("用户8000", ask("""{"type":"getUserInfo"}""").getJSONObject("data").getString("userName"))
        shadowOf(Phone.context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // With notifications switched off on the NotificationManager shadow, getOutsidePush
        // answers 0.
        assertEquals(0, ask("""{"type":"getOutsidePush"}""").getInt("data"))
        val inner = ask("""{"type":"innerPage"}""")
        assertEquals("innerPage", inner.getString("type"))
    }

    @Test
    fun navigationOpensAndClosesPages() {
        open()
        call("""{"type":"navigateTo","data":"https://h5.example/#/a"}""")
        // navigateTo passes its URL to the started screen as the html extra.
        assertEquals("https://h5.example/#/a", started(browser).getStringExtra("html"))
        call("""{"type":"openReturnableInnerWebview","data":{"url":"https://h5.example/#/b","title":"详情"}}""")
        started(browser).let {
            assertEquals(BrowserActivity::class.java.name, it.component!!.className)
            // The returnable variant also carries the title and turns the action bar on.
            assertEquals(listOf("https://h5.example/#/b", "详情", true), listOf(it.getStringExtra("html"), it.getStringExtra("title"), it.getBooleanExtra("isShowActionBar", false)))
        }
        call("""{"type":"openInnerWebview","data":{"url":"https://h5.example/#/c"}}""")
        // openInnerWebview opens the dialog-style page host instead.
        assertEquals(DialogBrowserActivity::class.java.name, started(browser).component!!.className)
        // the page's count makes the main screen fetch the unread count again
        server.mainState(phone).unread[1] = 3
        call("""{"type":"messageCount","data":3}""")
        // Gives the refetch time to be scheduled before polling for the badge.
        Phone.idle(1000)
        Phone.until("the badge") { main.tabAdapter.unreadCount == 3 }
        call("""{"type":"refreshPage"}""")
        // refreshPage reloads the current page exactly once.
        assertEquals(1, shadowOf(page).reloadInvocations)
        call("""{"type":"switchTab","data":2}""")
        // switchTab moves the main screen's pager to the given index and finishes the page host,
        // while the main screen stays.
        assertEquals(2, main.binding.viewPager.currentItem)
        assertTrue(browser.isFinishing)
        assertFalse(main.isFinishing)

        // Clicks the first bottom menu entry and idles before tapping, so that 店铺分享 is shown again
        // and a new page host opens.
        Phone.tap(main.also { it.binding.menuRecycler.getChildAt(0).performClick(); Phone.idle(100) }, "店铺分享")
        browser = Phone.next(main) as BrowserActivity
        page = Phone.views(browser.window.decorView).filterIsInstance<MyWebView>().first()
        // navigateBack finishes the page host it came from.
        call("""{"type":"navigateBack"}""")
        assertTrue(browser.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheLogin() {
        open()
        // Lets the pending start-up work finish before the logout.
        Phone.settle()
        call("""{"type":"logout"}""")
        // The login screen is started asynchronously, so the test polls until an intent is queued.
        Phone.until("the login page") { shadowOf(browser).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(browser).component!!.className)
        assertEquals("", Phone.prefs("token_file").getString("token", ""))
        // Logging out clears the saved token and also ends the session on the server.
        assertTrue(server.tokens.isEmpty())
    }

    @Test
    fun intentsDialTextAndOpenTheNotificationSettings() {
        open()
        call("""{"type":"makePhoneCall","data":{"phoneNumber":"4008001234"}}""")
        // makePhoneCall opens the dialer with a tel: address and places no call.
        started(browser).let { assertEquals(listOf(Intent.ACTION_DIAL, "tel:4008001234"), listOf(it.action, it.dataString)) }
        call("""{"type":"sendSms","data":{"phoneNumber":"13900000000","content":"您好"}}""")
        started(browser).let {
            // sendSms opens the messaging app with an smsto: address and puts the text in
            // sms_body.
            assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:13900000000", "您好"), listOf(it.action, it.dataString, it.getStringExtra("sms_body")))
        }
        call("""{"type":"setOutsidePush"}""")
        // setOutsidePush opens the app's notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started(browser).action)
        // a command the app does not know, and one that is no JSON: nothing happens, the page stays
        call("""{"type":"flyToTheMoon"}""")
        call("""not json""")
        // Every earlier intent was consumed, so null proves that the last two commands started
        // nothing.
        assertEquals(null, shadowOf(browser).nextStartedActivity)
        assertFalse(browser.isFinishing)
    }

    @Test
    fun injectPermissionShowsTheQrCodePopupOnTheMainScreen() {
        open()
        // only a customer's page brings the popup
        call("""{"type":"injectPermission","data":{"customer":false,"qrcode":"https://h5.example/qr.png"}}""")
        // With customer false the popup does not appear, even right after the call.
        assertFalse(Phone.texts(main).contains("保存二维码"))
        call("""{"type":"injectPermission","data":{"customer":true,"qrcode":"https://h5.example/qr.png"}}""")
        // With customer true the popup shows up on the main screen, not in the page host.
        Phone.until("the popup") { Phone.texts(main).contains("保存二维码") }
    }

    @Test
    fun enterIndexKeepsOnlyTheMainScreen() {
        open()
        Phone.settle()
        // enterIndex finishes every screen above the main one.
        call("""{"type":"enterIndex"}""")
        assertTrue(browser.isFinishing)
        // ActivityStackTracker keeps weak references; after dropping cleared and finishing ones,
        // only the main screen is left.
        assertEquals(listOf("BljMainActivity"), ActivityStackTracker.activityRefs.mapNotNull { it.get() }.filter { !it.isFinishing }.map { it.javaClass.simpleName })
    }
}
