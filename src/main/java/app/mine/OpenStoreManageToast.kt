package app.mine

import android.view.View
import m6.e_2

/**
 * Holds no state, so one shared instance serves every click.
 */
internal object OpenStoreManageToast : (View) -> Unit {

    override fun invoke(it: View) {
        e_2.C("店员管理")
    }
}
