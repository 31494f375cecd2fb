/*
 * Forwards VR list results to the screen. collect runs the given flow with its upstream on
 * Dispatchers.IO, and the private emitter wraps each value as an IndexFilterState on the
 * ViewModel's eventFlow.
 */
package app.index

import app.net.ApiResult
import app.state.IndexFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class VrAttachCollector(
    private val launchWith: Flow<*>,
    private val scope: CoroutineScope,
    private val vm: IndexChildViewModel
) {
    suspend fun collect() {
        launchWith.flowOn(Dispatchers.IO).collect(VrAttachEmitter(scope, vm))
    }

    private class VrAttachEmitter<T>(
        private val scope: CoroutineScope,
        private val vm: IndexChildViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value is cast to ApiResult, and the emit below suspends while subscribers
            // receive it.
            val result = value as ApiResult<*>
            vm.eventFlow.emit(IndexFilterState(result))
        }
    }
}
