/*
 * Acts on a user info alert response against the currently resumed activity: it opens the "引导页"
 * page and shows up to three popups, one for each alert field that is present. Each popup gets a
 * new PopupInfo that blocks dismissal by back press and by touching outside and is destroyed on
 * dismiss, so the user has to close it from inside the dialog.
 */
package handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackTracker
import com.lxj.xpopup.interfaces.SimpleCallback
import com.calsavia.blj.commom.dialog.TryoutExpireDialog
import com.calsavia.blj.commom.dialog.VipUpgradeDialog
import com.calsavia.model_core.model.UserInfoAlertResponse
import com.lxj.xpopup.core.BasePopupView
import app.popup.PopupInfo
import app.context.AppContextHolder
import route.RouteNavigator

/**
 * Opens the guide page and shows the expiry and upgrade dialogs requested by the user info alert response.
 */
object UserInfoAlertHandler : (UserInfoAlertResponse) -> Unit {
    override fun invoke(userInfoAlertResponse: UserInfoAlertResponse) {
        val data = userInfoAlertResponse.data
        // With no resumed activity nothing is shown, not even the guide page; the casts below
        // require the activity to be a ComponentActivity.
        val activity = ActivityStackTracker.resumedActivity?.get() ?: return
        if (data.userGuideAlert) {
            RouteNavigator.startActivityPager(activity, "引导页")
        }
        if (data.expireAlert != null) {
            activity
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.xPopupCallback = SimpleCallback()
            popupInfo.isDestroyOnDismiss = true
            // The third argument tells TryoutExpireDialog which alert it is showing: 1 for
            // expireAlert here and 2 for tryoutExpireAlert below.
            val view: BasePopupView = TryoutExpireDialog(activity, (activity as ComponentActivity).lifecycleScope, 1)
            view.popupInfo = popupInfo
            view.show()
        }
        if (data.tryoutExpireAlert != null) {
            activity
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.xPopupCallback = SimpleCallback()
            popupInfo.isDestroyOnDismiss = true
            val view: BasePopupView = TryoutExpireDialog(activity, (activity as ComponentActivity).lifecycleScope, 2)
            view.popupInfo = popupInfo
            view.show()
        }
        if (data.tryoutAlert != null || data.levelupAlert != null) {
            // levelupAlert wins when both are set and is copied with alertType 1; otherwise
            // tryoutAlert is copied with alertType 2, and the copy goes to VipUpgradeDialog.
            val levelupAlert = (if (data.levelupAlert != null) data.levelupAlert else data.tryoutAlert)
                .copy(alertType = if (data.levelupAlert != null) 1 else 2)
            activity
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.xPopupCallback = SimpleCallback()
            popupInfo.isDestroyOnDismiss = true
            val view: BasePopupView = VipUpgradeDialog(activity, levelupAlert)
            view.popupInfo = popupInfo
            view.show()
        }
    }
}
