/*
 * Tests push messages against the local server and the in-process push service, plus the scheme
 * trampoline. Each test boots a fresh server; main() presets the agreement and logs in, arrive()
 * has the push service deliver a message built by server.newMessage and waits for its
 * NotificationMsgPopup in the view tree, and unread() reads the server's count so read marks can
 * be polled. Pages the app opens are detected by draining started intents for an "html" extra.
 */
package com.calsavia.blj

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.widget.ImageView
import app.account.UserSession
import app.res.AppConfig
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.calsavia.blj.commom.dialog.NotificationMsgPopup
import coil.drawable.CrossfadeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import server.PushMessage
import server.mainState
import server.newMessage

/** Push messages through the push stand-in (popup, tap, notification tap, alias) and the deep-link trampoline. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"
    /**
     * A getter, so every use asks the factory again after boot.
     */
    private val push get() = PushServiceFactory.getCloudPushService()

    @Before
    fun boot() {
        server = Phone.boot()
    }

    private fun main(): Activity {
        // Set before home() launches the splash page, so no consent tap is needed, unlike in
        // pushIsSetUpOnceAgreed.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        return Phone.home(server, phone).get()
    }

    /**
     * Searches the whole window's view tree; null once the popup has left it.
     */
    private fun popup(main: Activity) = Phone.views(main.window.decorView).filterIsInstance<NotificationMsgPopup>().firstOrNull()

    /** The push service delivers [message]; its popup once shown. */
    private fun arrive(main: Activity, message: PushMessage): NotificationMsgPopup {
        // pushMessage answers false when push is not set up, as pushIsSetUpOnceAgreed shows.
        assertTrue(push.pushMessage(Phone.context, message.id, message.title, message.messageJson))
        Phone.until("the popup") { popup(main) != null }
        return popup(main)!!
    }

    /**
     * The server-side unread count at index 6 for this phone; marking read goes over the network,
     * hence the polling.
     */
    private fun unread() = server.mainState(phone).unread[6]

    /** The address of the page (route 浏览器) the app opened, if any. */
    private fun opened(main: Activity) = generateSequence { shadowOf(main).nextStartedActivity }.firstNotNullOfOrNull { it.getStringExtra("html") }

    @Test
    fun pushIsSetUpOnceAgreed() {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        // Before consent delivery is refused.
        assertFalse(push.pushMessage(Phone.context, "1", "消息", "{}"))
        Phone.tap(splash, "同意")
        Phone.idle(1000)
        // After consent and a second of time, delivery is accepted.
        assertTrue(push.pushMessage(Phone.context, "1", "消息", """{"extParam":{}}"""))
    }

    @Test
    fun aliasIsTheUserFromLoginToLogout() {
        // Starts from no alias, so what follows login is what login set.
        push.removeAlias(null, null)
        fun aliases(): String? {
            var list: String? = null
            push.listAliases(object : CommonCallback {
                override fun onSuccess(response: String?) { list = response }
                override fun onFailed(code: String?, message: String?) {}
            })
            Phone.idle(0)
            return list
        }
        val main = main()
        assertEquals("1", aliases())
        UserSession.logout(main)
        Phone.idle(0)
        // Logout empties the list, reported as "".
        assertEquals("", aliases())
    }

    @Test
    fun messageShowsItsPopupWhichClosesAfterSixSeconds() {
        val main = main()
        // Uptime in ms, the clock that idling the main looper advances.
        val sent = SystemClock.uptimeMillis()
        val popup = arrive(main, server.newMessage(phone, "新客户", "张先生预约了到店", "/customer/1"))
        assertTrue(Phone.texts(main).containsAll(listOf("新客户", "张先生预约了到店")))
        // the message's picture (plain red, from the stand-in) fades in over the grey default image; a first frame starts the fade
        val picture = popup.findViewById<ImageView>(R.id.ivImg)
        // The drawable becomes a CrossfadeDrawable once the image request has completed.
        Phone.until("the picture") { picture.drawable is CrossfadeDrawable }
        fun centre() = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
            .also { picture.draw(Canvas(it)) }.getPixel(picture.width / 2, picture.height / 2)
        // This first draw starts the fade; its pixel is discarded.
        centre()
        Phone.idle(300)
        // After 300 ms the centre is mostly red: red minus green over 100, e.g. 255 - 0 for pure
        // red, where a grey pixel gives about 0.
        assertTrue(Color.red(centre()) - Color.green(centre()) > 100)
        // Idles only what remains of 5.5 s since sending: if 800 ms have passed, 4700 ms; the
        // popup must still show.
        Phone.idle(sent + 5500 - SystemClock.uptimeMillis()) // 5.5 s after it was sent
        assertTrue(popup.isShow)
        // Now 11.5 s after sending, past the six-second close; the popup is gone from the tree.
        Phone.idle(6000)
        assertNull(popup(main))
    }

    @Test
    fun tapOnJumpToH5MessageOpensItsPageAndMarksItRead() {
        val main = main()
        arrive(main, server.newMessage(phone, "新客户", "张先生预约了到店", "/customer/1"))
        assertEquals(1, unread())
        Phone.tap(main, "张先生预约了到店")
        // The route "/customer/1" is appended to the H5 base after "#".
        assertEquals("${AppConfig.getEnvOverride()}#/customer/1", opened(main))
        assertNull(popup(main))
        Phone.until("the message read") { unread() == 0 }
    }

    @Test
    fun tapOnOtherMessageOrOneWithoutPageOnlyMarksItRead() {
        val main = main()
        // One of kind "text" with a route and one without a route; neither tap may open a page.
        for (message in listOf(server.newMessage(phone, "公告", "系统维护", "/notice/1", kind = "text"),
            server.newMessage(phone, "新客户", "李女士留言"))) {
            arrive(main, message)
            Phone.tap(main, message.content)
        }
        Phone.until("the messages read") { unread() == 0 }
        // opened drains every queued intent, so a page opened by either tap would show here.
        assertNull(opened(main))
    }

    @Test
    fun notificationTapOpensItsPageAndMarksItRead() {
        val main = main()
        val message = server.newMessage(phone, "新客户", "张先生预约了到店", "/customer/2")
        // Plays a tap on the system notification with the message's extras, with no popup
        // involved.
        assertTrue(push.openNotification(Phone.context, message.title, message.content, message.notificationExtras))
        Phone.until("the message read") { unread() == 0 }
        assertEquals("${AppConfig.getEnvOverride()}#/customer/2", opened(main))
    }

    @Test
    fun deepLinkOpensTheTrampolineWhichFinishesAtOnce() {
        // Resolved through the package manager as an implicit browsable link is.
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("blj://open")).addCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals("SchemeActivity", page.javaClass.simpleName)
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
