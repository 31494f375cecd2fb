/*
 * Tests account log-off from settings against an AppServer booted per test: sending the log-off
 * code, the tip page, the final confirmation, a wrong code, and a shopkeeper who still has clerks.
 * logoffPage logs in with Phone.home and passes the main activity to StartLogoff.logoffPage, which
 * returns the settings and log-off activities. typeCode fills the log-off code field, and tipShown
 * checks whether the tip fragment is resumed.
 */
package com.calsavia.blj

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calsavia.blj.commom.dialog.TipLogoffDialog
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.SHOPKEEPER_WITH_CLERKS
import java.net.HttpURLConnection
import java.net.URL

/** Logging off (deleting) the account from the settings page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LogoffTest : PhoneTest() {

    private lateinit var server: AppServer

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    /** Logs in as [phone], opens Mine → settings → 注销账号 and has the log-off code sent. */
    private fun logoffPage(phone: String): Pair<Activity, Activity> {
        return StartLogoff.logoffPage(Phone.home(server, phone).get() as BljMainActivity, server, phone)
    }

    private fun typeCode(logoff: Activity, code: String) {
        // verifyCode holds exactly one EditText, and single() fails otherwise; entering the full
        // code submits it without a button tap.
        Phone.views(logoff.findViewById(R.id.verifyCode)).filterIsInstance<EditText>().single().setText(code)
        Phone.idle(0)
    }

    private fun tipShown(logoff: Activity) =
        (logoff as FragmentActivity).supportFragmentManager.fragments.any { it.javaClass.simpleName == "LogoffTipFragment" && it.isResumed }

    @Test
    fun logsOffWithTheSmsCodeAndLandsOnLogin() {
        val phone = "13800138000"
        val (settings, logoff) = logoffPage(phone)
        // The number is shown masked, keeping its first three and last four digits.
        assertTrue(Phone.texts(logoff).contains("138****8000"))
        Phone.until("the countdown") { Phone.texts(logoff).any { it.endsWith("s)重新发送") } }
        assertTrue(ShadowToast.showedToast("发送成功"))
        // The resend button stays disabled while the countdown runs.
        assertFalse(logoff.findViewById<View>(R.id.tvRepost).isEnabled)
        assertEquals(null, server.codes[phone]) // a log-off code, not a login code
        typeCode(logoff, server.logoffCodes[phone]!!)
        Phone.until("the tip page") { tipShown(logoff) }
        assertTrue(Phone.texts(logoff).containsAll(listOf("注销账号", "注销后，账号及其数据将被删除，且无法恢复")))
        // The token and user id are saved before confirming, so they can be checked after the
        // account is gone.
        val token = Phone.prefs("token_file").getString("token", "")!!
        val userId = server.users[phone]!!["userId"]
        // 确定 leaves the tip page and 确认注销 performs the log-off.
        Phone.tap(logoff, "确定")
        Phone.tap(logoff, "确认注销")
        Phone.until("the login page") { shadowOf(logoff).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(logoff).nextStartedActivity.component!!.className)
        assertTrue(ShadowToast.showedToast("注销账号成功"))
        assertEquals("", Phone.prefs("token_file").getString("token", ""))
        assertFalse(server.users.containsKey(phone))
        // A raw HTTP call with the old token now gets 401 from app/userinfo.
        val old = URL(server.url + "app/userinfo").openConnection() as HttpURLConnection
        old.setRequestProperty("Authorization", token)
        assertEquals(401, old.responseCode)
        // Settings finishes at once, but the log-off page finishes only after a delay within the
        // next 1000 ms of idling.
        assertTrue(settings.isFinishing)
        assertFalse(logoff.isFinishing)
        Phone.idle(1000)
        assertTrue(logoff.isFinishing)
        // the phone logs in again as a new user
        Phone.home(server, phone)
        // Logging in again with the same phone creates a user with a new userId.
        assertNotEquals(userId, server.users[phone]!!["userId"])
    }

    @Test
    fun wrongCodeIsRefused() {
        val phone = "13800138000"
        val (_, logoff) = logoffPage(phone)
        // Adds one to each digit modulo 10, so every digit differs from the real code; for
        // example, 905 becomes 016.
        val wrong = server.logoffCodes[phone]!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        typeCode(logoff, wrong)
        Phone.until("the refusal") { ShadowToast.showedToast("验证码错误") }
        assertFalse(tipShown(logoff))
        assertTrue(server.users.containsKey(phone))
    }

    @Test
    fun shopkeeperWithClerksGetsTheTipDialogOnly() {
        val (_, logoff) = logoffPage(SHOPKEEPER_WITH_CLERKS)
        typeCode(logoff, server.logoffCodes[SHOPKEEPER_WITH_CLERKS]!!)
        Phone.until("the tip page") { tipShown(logoff) }
        Phone.tap(logoff, "确定")
        // The dialog is a view inside the window, found by type, and exactly one must exist.
        val dialog = Phone.views(logoff.window.decorView).filterIsInstance<TipLogoffDialog>().single()
        assertTrue(Phone.texts(logoff).contains("门店还有店员，暂不能注销账号"))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        Phone.idle(500)
        // Confirming only closes the dialog: the user remains and the tip page stays resumed.
        assertFalse(dialog.isShown)
        assertTrue(server.users.containsKey(SHOPKEEPER_WITH_CLERKS))
        assertTrue(tipShown(logoff))
    }
}
