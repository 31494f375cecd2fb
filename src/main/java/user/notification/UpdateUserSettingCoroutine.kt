/*
 * Holds the collector for the settings request flow, which wraps each emitted ApiResult in a
 * NotificationState and posts it to the view model's state.
 */
package user.notification

import app.net.ApiResult
import app.state.NotificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserSettingCoroutine {

    class UpdateUserSettingCollector(
        private val scope: CoroutineScope,
        private val viewModel: NotificationViewModel,
    ) : FlowCollector<ApiResult<Any?>> {
        override suspend fun emit(value: ApiResult<Any?>) {
            viewModel.state.postValue(NotificationState(value))
        }
    }

}
