/*
 * Click handler that shows a fixed toast and opens no page.
 */
package app.mine

import android.view.View
import app.toast.ToastUtils

internal object OpenStoreManageToast : (View) -> Unit {

    override fun invoke(it: View) {
        ToastUtils.show("店员管理")
    }
}
