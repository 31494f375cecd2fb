package app.mapnav

import android.view.View
import com.calsavia.blj.commom.dialog.MapNavDialog
import com.calsavia.blj.map.MapNavigationActivity
import com.lxj.xpopup.core.BasePopupView
import app.popup.d_2

internal class NavDialogClickListener(private val activity: MapNavigationActivity) : (View) -> Unit {
    /**
     * Each click builds and shows a new MapNavDialog for the activity's current coordinates, with
     * a and b set false.
     */
    override fun invoke(it: View) {
        val info = d_2().apply {
            a = false
            b = false
        }
        val view: BasePopupView = MapNavDialog(activity, activity.latitude, activity.longitude)
        view.g = info
        view.s()
    }
}
