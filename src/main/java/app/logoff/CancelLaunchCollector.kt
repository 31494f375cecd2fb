/*
 * Takes each API result from a flow and stores it in the logoff view model's state, wrapped as a
 * CancelState.
 */
package app.logoff

import app.net.ApiResult
import app.state.CancelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class CancelLaunchCollector(
    private val scope: CoroutineScope, private val viewModel: LogoffViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        viewModel.state.value=CancelState(value)
    }

}
