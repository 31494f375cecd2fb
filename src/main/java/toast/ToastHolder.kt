package toast

import android.widget.Toast

/**
 * Keeps the toast shown last, so the next one can cancel it (app.helper.ToastUtils.showToast).
 */
object ToastHolder {

    @JvmField
    var toast: Toast? = null
}
