/*
 * Each test boots the phone, launches SplashBljActivity, waits with Phone.idle(1000), and then
 * checks the preference files and the activity the splash started, as Robolectric's shadow records
 * it.
 */
package com.calsavia.blj

import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: the first-run agreement, then login, or the main page with a token. */
@RunWith(RobolectricTestRunner::class)
class StartTest : PhoneTest() {

    @Before
    fun boot() {
        Phone.boot()
    }

    @Test
    fun firstStartAsksForAgreementThenOpensLogin() {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        assertTrue(Phone.texts(splash).contains("同意"))
        Phone.tap(splash, "同意")
        // Read with false as the default, so a missing key fails the check just as an unsaved
        // refusal would.
        assertTrue(Phone.prefs("user_agreement_file").getBoolean("user_agreement", false))
        Phone.idle(1000)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun everyRouteNameTheCodeOpensIsRegistered() {
        val names = listOf("浏览器", "弹窗浏览器", "登录页面", "开发者页面", "环境页面", "二维码扫描", "首页", "首页浏览器", "引导页")
        // Comparing the unregistered names with an empty list makes a failure print exactly which
        // names have no route.
        assertEquals(names.filter { route.RouteNavigator.routes[it] == null }, emptyList<String>())
        assertEquals(LoginActivity::class.java, route.RouteNavigator.routes["登录页面"])
    }

    @Test
    fun storedTokenOpensMain() {
        // A returning user's state: agreement accepted, token t1 stored, and the server knowing t1
        // as this phone number, so the splash should start BljMainActivity instead of login.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        Phone.prefs("token_file").edit().putString("token", "t1").commit()
        Phone.server!!.tokens["t1"] = "13800138000"
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        assertEquals(BljMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        Phone.tap(splash, "不同意")
        assertTrue(splash.isFinishing)
        // After 不同意 the flag is still false or absent.
        assertTrue(!Phone.prefs("user_agreement_file").getBoolean("user_agreement", false))
    }
}
