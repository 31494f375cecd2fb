/*
 * After a one-second delay, sends the splash screen to login when no token is stored and to the
 * main screen otherwise, with the same page transition in both cases, then finishes the splash.
 */
package app.browser

import android.content.Intent
import android.text.TextUtils
import com.calsavia.blj.R
import com.calsavia.blj.SplashBljActivity
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import kotlinx.coroutines.delay
import app.context.AppContextHolder
import app.context.AppContextHolder.getPreference

suspend fun SplashBljActivity.actionToMainContent() {
    delay(1000)
    // Reads "token" from the token_file preferences with an empty default, so a token that was
    // never saved also leads to login.
    val token: String = getPreference("token_file", AppContextHolder.inst, "token", "")
    if (TextUtils.isEmpty(token)) {
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.viewpager_enter, R.anim.viewpager_exit)
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // to it.
        finish()
    } else {
        startActivity(Intent(this, BljMainActivity::class.java))
        overridePendingTransition(R.anim.viewpager_enter, R.anim.viewpager_exit)
        finish()
    }
}
