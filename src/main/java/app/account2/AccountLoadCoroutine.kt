/*
 * Collects the account request flow into the view model's state through AccountLoadCollector,
 * suspending until the flow completes.
 */
package app.account2

import app.net.ApiResult
import com.calsavia.model_core.model.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

suspend inline fun loadAccountCoroutine(req: Flow<ApiResult<UserInfoResponse>>, scope: CoroutineScope, viewModel: AccountViewModel) {
    // flowOn moves only the upstream emission to IO; collection, and so the state write, stays in
    // the caller's context.
    req.flowOn(Dispatchers.IO).collect(AccountLoadCollector(scope,viewModel))
}
