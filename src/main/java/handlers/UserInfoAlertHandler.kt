package handlers

import alerts.ActivityHolder
import alerts.ExpireAlertCallback
import alerts.LevelupAlertCallback
import alerts.TryoutExpireAlertCallback
import com.calsavia.blj.commom.dialog.TryoutExpireDialog
import com.calsavia.blj.commom.dialog.VipUpgradeDialog
import com.calsavia.model_core.model.UserInfoAlertResponse
import com.lxj.xpopup.core.BasePopupView
import ext.AppContextHolder
import route.RouteNavigator

/**
 * Opens the guide page and shows the expiry and upgrade dialogs requested by the user info alert response.
 */
object UserInfoAlertHandler : (UserInfoAlertResponse) -> Unit {
    override fun invoke(userInfoAlertResponse: UserInfoAlertResponse) {
        val data = userInfoAlertResponse.data
        // The guide page opens before any dialog, in whichever activity is current at that moment.
        if (data.userGuideAlert) {
            RouteNavigator.startActivityPager(ActivityHolder.current(), "引导页")
        }
        // Each alert is checked on its own, so one response can open several dialogs at once.
        if (data.expireAlert != null) {
            ActivityHolder.current()
            val popupInfo = vb.d_2()
            popupInfo.b = false
            popupInfo.a = false
            popupInfo.g = ExpireAlertCallback()
            popupInfo.m = true
            // The last argument selects the dialog variant: 1 for this expiry, 2 for the tryout
            // expiry below.
            val view: BasePopupView = TryoutExpireDialog(ActivityHolder.current(), AppContextHolder.lifecycleOwner(ActivityHolder.current()), 1)
            view.g = popupInfo
            view.s()
        }
        if (data.tryoutExpireAlert != null) {
            ActivityHolder.current()
            val popupInfo = vb.d_2()
            popupInfo.b = false
            popupInfo.a = false
            popupInfo.g = TryoutExpireAlertCallback()
            popupInfo.m = true
            val view: BasePopupView = TryoutExpireDialog(ActivityHolder.current(), AppContextHolder.lifecycleOwner(ActivityHolder.current()), 2)
            view.g = popupInfo
            view.s()
        }
        // When both alerts are present levelupAlert wins; the copied type records its source, 1
        // for levelup and 2 for tryout.
        if (data.tryoutAlert != null || data.levelupAlert != null) {
            val levelupAlert = (if (data.levelupAlert != null) data.levelupAlert else data.tryoutAlert)
                .copy(type = if (data.levelupAlert != null) 1 else 2)
            ActivityHolder.current()
            val popupInfo = vb.d_2()
            popupInfo.b = false
            popupInfo.a = false
            popupInfo.g = LevelupAlertCallback()
            popupInfo.m = true
            val view: BasePopupView = VipUpgradeDialog(ActivityHolder.current(), levelupAlert)
            view.g = popupInfo
            view.s()
        }
    }
}
