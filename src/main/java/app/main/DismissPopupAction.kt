/*
 * Function object that asks the activity's view model to dismiss its popup.
 */
package app.main

import com.calsavia.blj.main.BljMainActivity

/**
 * 隐藏弹窗的操作类
 * 用于关闭当前显示的弹窗
 */
class DismissPopupAction(private val activity: BljMainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dismissPopup()
    }
}
