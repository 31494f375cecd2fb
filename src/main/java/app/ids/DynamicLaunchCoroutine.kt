/*
 * Collects ApiResult values, with upstream work moved to the IO dispatcher by flowOn, and writes
 * each one into viewModel.state as a MenuDynamicState, suspending until the flow completes.
 */
package app.ids

import app.net.ApiResult
import app.state.MenuDynamicState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

suspend fun DynamicLaunchCoroutine(
    value: Flow<ApiResult<*>>,
    lifecycleScope: CoroutineScope,
    viewModel: UserViewModel
) {
    value.flowOn(Dispatchers.IO).collect(object : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            //动态入口
            viewModel.state.value = MenuDynamicState(value)
        }
    })
}
