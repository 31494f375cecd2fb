package app.mine

import android.view.View
import com.calsavia.blj.commom.dialog.MineQrcodeDialog
import scope.AppContextHolder
import app.popup.d_2

internal class OpenMineQrcodeClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // throws early when the fragment is not attached
        fragment.requireActivity()
        // popup options handed to the dialog below
        d_2().run popupInfo@{
            a = false
            b = false
            g = DismissListener()
            m = true

            MineQrcodeDialog(
                fragment.requireActivity(),
                lifecycleOwner = AppContextHolder.lifecycleOwnerOf(
                    fragment
                )
            ).run {
                // The options must be assigned before s() runs, so the dialog sees them.
                this.g = this@popupInfo
                s()
            }
        }
    }
}
