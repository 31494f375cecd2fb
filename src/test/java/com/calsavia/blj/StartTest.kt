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
class StartTest {

    @Before
    fun boot() = Phone.boot()

    @Test
    fun firstStartAsksForAgreementThenOpensLogin() {
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        assertTrue(Phone.texts(splash).contains("同意"))
        Phone.tap(splash, "同意")
        assertTrue(Phone.prefs("user_agreement_file").getBoolean("user_agreement", false))
        Phone.idle(1000)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedTokenOpensMain() {
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        Phone.prefs("token_file").edit().putString("token", "t1").commit()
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
        assertTrue(!Phone.prefs("user_agreement_file").getBoolean("user_agreement", false))
    }
}
