package app.main

import app.ui.Invoker0
import com.calsavia.blj.main.BljMainActivity

/**
 * app/init failed: the page area shows the error state, whose retry asks again.
 */
class ActivityErrorHandler(private val activity: BljMainActivity) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        activity.statusBarHelper.setState(object : Invoker0<Unit> {
            override fun invoke() {
                activity.viewModel.reload()
            }
        })
    }
}
