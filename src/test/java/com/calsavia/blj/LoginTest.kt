package com.calsavia.blj

import android.graphics.drawable.GradientDrawable
import app.net.ApiResult
import app.net.request.doOnSuccess
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.CommonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** Logging in with a phone number and an SMS code, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    private fun openLogin(): LoginActivity {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        return Phone.next(splash) as LoginActivity
    }

    private fun buttonColor(login: LoginActivity) =
        (login.findViewById<android.view.View>(R.id.login).background as GradientDrawable).color!!.defaultColor

    @Test
    fun logsInWithPhoneAndSmsCode() {
        val login = openLogin()
        val faint = buttonColor(login)
        Phone.type(login, R.id.account, phone)
        assertNotEquals(faint, buttonColor(login))
        assertEquals(0xFFEA3E4F.toInt(), buttonColor(login))
        login.findViewById<android.view.View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes[phone] != null }
        Phone.until("the countdown") { Phone.texts(login).any { it.endsWith("重新发送") } }
        Phone.type(login, R.id.captcha, server.codes[phone]!!)
        Phone.tap(login, "登录")
        Phone.until("the main page") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(BljMainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val token = Phone.prefs("token_file").getString("token", "")
        assertEquals(phone, server.tokens[token])
        assertEquals(phone, app.account.UserSession.profilePhone)
    }

    @Test
    fun formIsCheckedBeforeAnyLoginRequest() {
        val login = openLogin()
        Phone.type(login, R.id.account, "1380013")
        Phone.type(login, R.id.captcha, "123456")
        Phone.tap(login, "登录")
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        login.findViewById<android.view.View>(R.id.cb).performClick()
        Thread.sleep(850) // the login button takes one tap in 800 ms
        Phone.tap(login, "登录")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        Phone.type(login, R.id.account, phone)
        Phone.type(login, R.id.captcha, "")
        Thread.sleep(850)
        Phone.tap(login, "登录")
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        Phone.idle(500)
        assertTrue(server.tokens.isEmpty())
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val login = openLogin()
        Phone.type(login, R.id.account, phone)
        login.findViewById<android.view.View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes[phone] != null }
        Phone.until("the countdown") { Phone.texts(login).any { it.endsWith("重新发送") } }
        Phone.type(login, R.id.captcha, if (server.codes[phone] == "000000") "111111" else "000000")
        Phone.tap(login, "登录")
        Phone.until("the server's answer") { ShadowToast.showedToast("验证码错误") }
        assertEquals("", Phone.prefs("token_file").getString("token", ""))
        assertFalse(login.isFinishing)
        // no answer at all: the user is told too
        server.stop()
        Thread.sleep(900) // past the login button's 800 ms guard (of the real clock)
        Phone.tap(login, "登录")
        Phone.until("the failure") { ShadowToast.showedToast("登录失败") }
        assertFalse(login.isFinishing)
    }

    @Test
    fun onlyCodeOneIsSuccess() {
        var ran = 0
        ApiResult.ApiSuccess(CommonResponse(1, "好", "t", "")).doOnSuccess { ran++ }
        ApiResult.ApiSuccess(CommonResponse(0, "手机号已注销", "t", "")).doOnSuccess { ran++ }
        Phone.idle(0)
        assertEquals(1, ran)
        assertTrue(ShadowToast.showedToast("手机号已注销"))
        assertFalse(ShadowToast.showedToast("好"))
    }

    @Test
    fun unauthorizedAnswerLogsOut() {
        Phone.prefs("token_file").edit().putString("token", "expired").commit()
        val login = Phone.launch(LoginActivity::class.java)
        login.viewModel.userInfoDetail()
        Phone.until("the logout") { Phone.prefs("token_file").getString("token", null) == null }
    }
}
