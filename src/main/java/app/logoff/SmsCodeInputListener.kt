/*
 * Listens to the code input view and only logs while the user is typing. Once input completes with
 * exactly six characters, it sends the code check request. Results go into the view model state as
 * CheckCode, where LogoffFragment's observer handles them.
 */
package app.logoff

import app.util.LogUtil
import androidx.lifecycle.viewModelScope
import app.collections.mapOfPairs
import app.net.api.UserApi
import app.net.request.ApiClient
import app.net.request.apiFlow
import app.sms.SmsCodeListener
import kotlinx.coroutines.launch

internal class SmsCodeInputListener(val fragment: LogoffFragment) : SmsCodeListener {
    override fun onSmsCodeInputting(smsCode: String?) {
        LogUtil.d("ST--->验证码输入中", "$smsCode")
    }

    override fun onSmsCodeComplete(smsCode: String?) {
        LogUtil.d("ST--->验证码输入完成", "$smsCode")
        // A null code, or any other length such as 5 or 7, is ignored without a message.
        if (smsCode?.length == 6) {
            val params: Map<String, Any?> = mapOfPairs(
                "bizType" to 5,
                "mobile" to fragment.mobile,
                "smsCode" to smsCode
            )
            val viewModel = fragment.viewModel
            val flow = apiFlow { ApiClient.retrofit.create(UserApi::class.java).checkLogoffCode(params) }
            val scope = viewModel.viewModelScope
            // Collection runs in the view model scope, so it outlives the fragment view but stops
            // when the view model is cleared.
            scope.launch {
                flow.collect { viewModel.state.value = LogoffState.CheckCode(it) }
            }
        }
    }
}
