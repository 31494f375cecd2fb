/*
 * Reports the result of closing the home alert to the view model: each ApiResult from the close
 * request, success or failure, is wrapped in IndexBottomFloatCloseState and emitted to eventFlow.
 */
package app.index

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.net.ApiResult
import app.state.IndexBottomFloatCloseState

object CloseAlertLambda {
    suspend operator fun invoke(scope: CoroutineScope, apiCall: Flow<ApiResult<Any>>, viewModel: IndexViewModel) {
        // Suspends until the request flow completes; flowOn shifts only the upstream work to IO.
        apiCall.flowOn(Dispatchers.IO).collect(CloseAlertCollector(scope, viewModel))
    }

    private class CloseAlertCollector(
        private val scope: CoroutineScope,
        private val viewModel: IndexViewModel
    ) : FlowCollector<ApiResult<Any>> {
        override suspend fun emit(value: ApiResult<Any>) {
            viewModel.eventFlow.emit(
                IndexBottomFloatCloseState(
                    value
                )
            )
        }
    }
}
