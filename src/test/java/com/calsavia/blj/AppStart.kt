package com.calsavia.blj

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app as a phone does, on a first run, with the server
 * stand-in, prints the texts of each screen it reaches and saves a screenshot of it: the
 * agreement dialog; after agreeing, the login page; the filled form with the code countdown
 * (the code is the one the stand-in printed as its SMS); then the main page. Not part of the test
 * run.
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
    }
}
