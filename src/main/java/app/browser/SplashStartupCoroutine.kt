/*
 * A property getter that runs the splash start-up check each time it is read. Without a stored
 * user agreement, it builds a first-run dialog once, with Back and outside touches disabled and an
 * agree button that goes on to actionToMainContent, and queues a delayed show while the dialog
 * reports isDismiss. With the agreement stored, it goes straight on to actionToMainContent.
 */
package app.browser

import com.calsavia.blj.SplashBljActivity
import com.calsavia.blj.dialog.AppFirstDialog
import app.popup.PopupInfo
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.context.AppContextHolder.getPreference

val SplashBljActivity.checkUserAgreement: Unit
    get() {
        // The preference defaults to false, so a fresh install shows the dialog.
        val agreement: Boolean = getPreference("user_agreement_file", AppContextHolder.inst, "user_agreement", false)
        if (!agreement) {
            // The dialog is built only once and reused on later reads.
            if (firstDialog == null) {
                val info = PopupInfo()
                info.isDismissOnBackPressed = false
                info.isDismissOnTouchOutside = false
                info.isDestroyOnDismiss = true
                firstDialog = AppFirstDialog(this@checkUserAgreement)
                firstDialog!!.setOnAgreeClick { lifecycleScope.launch { actionToMainContent() } }
                firstDialog!!.popupInfo = info
            }
            // The delayed show is queued only when the dialog reports isDismiss as true.
            if (firstDialog?.isDismiss == true) {
                lifecycleScope.launch { showFirstPop() }
            }
        } else {
            lifecycleScope.launch { actionToMainContent() }
        }
    }
