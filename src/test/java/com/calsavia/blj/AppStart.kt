package com.calsavia.blj

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app as a phone does, on a first run, prints the texts of
 * each screen it reaches and saves a screenshot of it: the agreement dialog, then, after agreeing,
 * the login screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        Phone.boot()
        val splash = Phone.launch(SplashBljActivity::class.java)
        Phone.idle(1000)
        Phone.show(splash, "1-agreement")
        Phone.tap(splash, "同意")
        Phone.idle(1000)
        val login = Phone.next(splash)
        Phone.show(login, "2-login")
    }
}
