/*
 * Closes the given logoff tip dialog when invoked, and does nothing else.
 */
package app.logoff

import com.calsavia.blj.commom.dialog.TipLogoffDialog

internal class ConfirmDialogAction(private val dialog: TipLogoffDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
