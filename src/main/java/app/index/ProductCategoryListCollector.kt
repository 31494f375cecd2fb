/*
 * Forwards product-category results to the screen. collect runs the given flow with its upstream
 * on Dispatchers.IO, and the private emitter wraps each value as a ProductFilterState on the
 * ViewModel's eventFlow.
 */
package app.index

import app.net.ApiResult
import app.state.ProductFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class ProductCategoryListCollector(
    private val launchWith: Flow<*>,
    private val scope: CoroutineScope,
    private val vm: IndexChildViewModel
) {
    suspend fun collect() {
        launchWith.flowOn(Dispatchers.IO).collect(ProductCategoryListEmitter(scope, vm))
    }

    private class ProductCategoryListEmitter<T>(
        private val scope: CoroutineScope,
        private val vm: IndexChildViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value is cast to ApiResult, and the emit below suspends while eventFlow
            // subscribers receive it.
            val result = value as ApiResult<*>
            vm.eventFlow.emit(ProductFilterState(result))
        }
    }
}
