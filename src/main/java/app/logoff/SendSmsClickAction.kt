/*
 * Requests an SMS code with bizType 5 for the fragment's phone number through the view model when
 * the resend text is tapped.
 */
package app.logoff

import android.view.View
import app.collections.mapOfPairs

/**
 * 重新发送
 */
internal class SendSmsClickAction(private val fragment: LogoffFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val params: Map<String, Any?> = mapOfPairs(
            "bizType" to 5,
            "mobile" to fragment.mobile
        )
        fragment.viewModel.sendSmsCode(params)
    }
}
