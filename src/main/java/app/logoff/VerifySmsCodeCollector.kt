/*
 * Takes each API result from a flow and stores it in the logoff view model's state, wrapped as a
 * VerifySmsCodeState.
 */
package app.logoff

import app.net.ApiResult
import app.state.VerifySmsCodeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class VerifySmsCodeCollector(
    private val scope: CoroutineScope, private val viewModel: LogoffViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        viewModel.state.value=VerifySmsCodeState(value)
    }

}
