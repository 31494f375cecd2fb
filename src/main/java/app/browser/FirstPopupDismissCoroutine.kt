/*
 * Waits one second, then shows the first-run dialog if the activity has one.
 */
package app.browser

import com.calsavia.blj.SplashBljActivity
import kotlinx.coroutines.delay

suspend fun SplashBljActivity.showFirstPop() {
    delay(1000)
    firstDialog?.show()
}
