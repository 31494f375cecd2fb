/*
 * Click handler that closes the account screen by finishing its activity, whichever view was
 * clicked.
 */
package app.account2

import android.view.View
import com.calsavia.blj.user.account.AccountActivity

class CloseAccountAction(private val activity: AccountActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
