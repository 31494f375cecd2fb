/*
 * Forwards user-info-alert results to the screen. collect runs the given flow with its upstream on
 * Dispatchers.IO, and the private emitter wraps each value as a UserinfoIndexAlertState on the
 * ViewModel's eventFlow.
 */
package app.index

import app.net.ApiResult
import app.state.UserinfoIndexAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * Collects user-info-alert flow and posts to vm.eventFlow.
 */
class UserInfoAlertCollector(
    private val launchWith: Flow<*>,
    private val scope: CoroutineScope,
    private val vm: IndexViewModel
) {
    suspend fun collect() {
        launchWith.flowOn(Dispatchers.IO).collect(UserInfoAlertEmitter(scope, vm))
    }

    private class UserInfoAlertEmitter<T>(
        private val scope: CoroutineScope,
        private val vm: IndexViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value is cast to ApiResult, and the emit below suspends while eventFlow
            // subscribers receive it.
            val result = value as ApiResult<*>
            vm.eventFlow.emit(UserinfoIndexAlertState(result))
        }
    }
}
