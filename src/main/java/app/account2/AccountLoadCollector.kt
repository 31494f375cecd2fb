/*
 * Pushes each result of the account request into the view model, wrapping every emitted ApiResult,
 * success or failure, in a new UserInfoState that replaces state.value.
 */
package app.account2

import app.net.ApiResult
import app.state.UserInfoState
import com.calsavia.model_core.model.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AccountLoadCollector(private val scope: CoroutineScope,private val viewModel: AccountViewModel) : FlowCollector<ApiResult<UserInfoResponse>> {
    override suspend fun emit(value: ApiResult<UserInfoResponse>) {
        viewModel.state.value = UserInfoState(value)
    }
}
