package com.calsavia.blj

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityStackTracker
import com.calsavia.blj.main.BljMainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.SHOPKEEPER_WITH_CLERKS

/**
 * The start command's log-off part, from the login page that logout left: the shopkeeper
 * with clerks reaches the tip dialog only and logs out; then the user logs in again and logs off
 * through Mine → settings → 注销账号 (code sent and counted down, a wrong code refused, the right
 * one, the tip page, the risk dialog), which deletes the user on the stand-in and ends on the login page.
 */
internal object StartLogoff {

    fun run(main: BljMainActivity, server: AppServer) {
        var login = ActivityStackTracker.resumedActivity!!.get()!!
        // the shopkeeper with clerks: the tip dialog, which only closes
        val (settings, logoff) = logoffPage(login(login, server, SHOPKEEPER_WITH_CLERKS), server, SHOPKEEPER_WITH_CLERKS)
        code(logoff, server.logoffCodes[SHOPKEEPER_WITH_CLERKS]!!)
        Phone.until("the tip page") { tipShown(logoff) }
        Phone.tap(logoff, "确定")
        Phone.show(logoff, "9a-logoff-shopkeeper-with-clerks")
        Phone.tap(logoff, "确定", Phone.views(logoff.window.decorView).last { it.id == R.id.tv_confirm })
        Phone.idle(500)
        println("tip dialog closed, shopkeeper still on the server: ${server.users.containsKey(SHOPKEEPER_WITH_CLERKS)}")
        logoff.finish()
        Phone.tap(settings, "退出登录")
        Phone.tap(settings, "确定")
        Phone.until("the login page") { shadowOf(settings).peekNextStartedActivity() != null }
        login = Phone.next(settings)

        // the user logs off
        val phone = "13800138000"
        user(logoffPage(login(login, server, phone), server, phone), server, phone)
    }

    /** The user's log-off: a wrong code refused, the right one, the tip page, the risk dialog confirmed. */
    private fun user(pages: Pair<Activity, Activity>, server: AppServer, phone: String) {
        val (settings, logoff) = pages
        Phone.idle(2000)
        Phone.show(logoff, "9b-logoff-code-sent")
        val right = server.logoffCodes[phone]!!
        code(logoff, right.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        Phone.until("the refusal") { ShadowToast.showedToast("验证码错误") }
        println("wrong code refused: ${ShadowToast.getTextOfLatestToast()}")
        Phone.show(logoff, "9c-logoff-wrong-code")
        code(logoff, right)
        Phone.until("the tip page") { tipShown(logoff) }
        Phone.show(logoff, "9d-logoff-tip")
        Phone.tap(logoff, "确定")
        Phone.show(logoff, "9e-logoff-risk")
        val token = Phone.prefs("token_file").getString("token", "")
        Phone.tap(logoff, "确认注销")
        Phone.until("the login page") { shadowOf(logoff).peekNextStartedActivity() != null }
        Phone.idle(1000)
        println("logged off: ${ShadowToast.showedToast("注销账号成功")}, user on the server: ${server.users.containsKey(phone)}, " +
            "old token's session: ${server.tokens.containsKey(token)}, token now: \"${Phone.prefs("token_file").getString("token", "")}\", " +
            "settings closed: ${settings.isFinishing}, log-off page closed: ${logoff.isFinishing}")
        Phone.show(Phone.next(logoff), "9f-login-after-logoff")
    }

    /** Logs in as [phone] on the login page; the main page. */
    private fun login(login: Activity, server: AppServer, phone: String): BljMainActivity {
        Phone.type(login, R.id.account, phone)
        login.findViewById<View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes[phone] != null }
        Phone.type(login, R.id.captcha, server.codes[phone]!!)
        Phone.tap(login, "登录")
        Phone.until("the main page") { shadowOf(login).peekNextStartedActivity() != null }
        return Phone.next(login) as BljMainActivity
    }

    /** Mine → settings → 注销账号, and the log-off code sent: the settings and log-off pages. */
    fun logoffPage(main: BljMainActivity, server: AppServer, phone: String): Pair<Activity, Activity> {
        Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(500)
        main.findViewById<View>(R.id.cvSetting).performClick()
        val settings = Phone.next(main)
        settings.findViewById<View>(R.id.layoutLogoff).performClick()
        val logoff = Phone.next(settings)
        Phone.tap(logoff, "获取验证码")
        Phone.until("the log-off code") { server.logoffCodes[phone] != null }
        Phone.until("the countdown") { Phone.texts(logoff).any { it.endsWith("s)重新发送") } }
        return settings to logoff
    }

    private fun code(logoff: Activity, code: String) {
        Phone.views(logoff.findViewById(R.id.verifyCode)).filterIsInstance<EditText>().single().setText(code)
        Phone.idle(0)
    }

    private fun tipShown(logoff: Activity) = (logoff as FragmentActivity).supportFragmentManager.fragments
        .any { it.javaClass.simpleName == "LogoffTipFragment" && it.isResumed }
}
