/*
 * Collects the permission flow with its upstream moved to the IO dispatcher, wraps each result in
 * a UserPermState and emits it on the view model's event flow; suspends until the flow completes.
 */
package app.index

import app.net.ApiResult
import com.calsavia.model_core.model.UserPermsResponse
import app.state.UserPermState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun userPermsCollectSuspend(
    viewModel: IndexViewModel,
    launchWith: Flow<ApiResult<UserPermsResponse?>>,
    scope: CoroutineScope
) {
    launchWith.flowOn(Dispatchers.IO)
        .collect {
            viewModel.eventFlow.emit(UserPermState(it))
        }
}
