/*
 * Shows the permission-injection dialog with the QR code, tied to the activity's lifecycle scope,
 * only when the incoming data is flagged as a customer; otherwise it does nothing.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.commom.dialog.InjectPermissionDialog
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.model_core.model.InjectPermissionData

class PermissionInjectLambda(
    private val activity: BljMainActivity,
) : (InjectPermissionData) -> Unit {
    override fun invoke(data: InjectPermissionData) {
        if (data.customer) {
            InjectPermissionDialog(activity, activity.lifecycleScope, data.qrcode).show()
        }
    }
}
