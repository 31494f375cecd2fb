/*
 * Click handler that opens a MapNavDialog for the activity's current latitude and longitude.
 */
package app.mapnav

import android.view.View
import com.calsavia.blj.commom.dialog.MapNavDialog
import com.calsavia.blj.map.MapNavigationActivity
import com.lxj.xpopup.core.BasePopupView
import app.popup.PopupInfo

internal class NavDialogClickListener(private val activity: MapNavigationActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The back key and outside taps cannot close this dialog.
        val info = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
        }
        val view: BasePopupView = MapNavDialog(activity, activity.latitudeLazy, activity.longitudeLazy)
        view.popupInfo = info
        view.show()
    }
}
