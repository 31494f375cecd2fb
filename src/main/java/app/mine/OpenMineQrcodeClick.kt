package app.mine

import android.view.View
import com.calsavia.blj.commom.dialog.MineQrcodeDialog
import androidx.lifecycle.lifecycleScope
import app.popup.PopupInfo

internal class OpenMineQrcodeClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // throws early when the fragment is not attached
        fragment.requireActivity()
        // popup options handed to the dialog below
        PopupInfo().run popupInfo@{
            isDismissOnTouchOutside = false
            isDismissOnBackPressed = false
            xPopupCallback = DismissListener()
            isDestroyOnDismiss = true

            MineQrcodeDialog(
                fragment.requireActivity(),
                scope = fragment.viewLifecycleOwner.lifecycleScope
            ).run {
                // The options must be assigned before show() runs, so the dialog sees them.
                this.popupInfo = this@popupInfo
                show()
            }
        }
    }
}
