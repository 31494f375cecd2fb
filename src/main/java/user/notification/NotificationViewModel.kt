/*
 * View model holding five notice flags, all on by default, plus a request map. Toggle handlers
 * edit one flag and call updateUserSetting, which nests the flag map under one key, builds the
 * request flow and collects it in viewModelScope, posting each result to state.
 */
package user.notification

import androidx.lifecycle.viewModelScope
import app.ids.UserViewModel
import app.net.request.apiFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NotificationViewModel : UserViewModel() {

    companion object {
        // Sends the current notice settings to the server and publishes the result as UI state.
        @JvmStatic
        fun updateUserSetting(viewModel: NotificationViewModel) {
            // Stores the same map object, not a copy, so later flag edits also appear in the
            // request map.
            viewModel.settingsByKey["msgNoticeSetting"] = viewModel.noticeSettings
            val flow = apiFlow(UserApiServiceSupplier(viewModel))
            val scope = viewModel.viewModelScope
            scope.launch {
                // Upstream request work runs on IO, while collection and the state post stay in
                // viewModelScope's context.
                flow.flowOn(Dispatchers.IO)
                    .collect(UpdateUserSettingCoroutine.UpdateUserSettingCollector(scope, viewModel))
            }
        }
    }

    val settingsByKey = linkedMapOf<String, Any>()

    val noticeSettings = linkedMapOf(
        Pair("backlogNotice", true),
        Pair("custNotice", true),
        Pair("guestNotice", true),
        Pair("imChatNotice", true),
        Pair("materialNotice", true)
    )

}
