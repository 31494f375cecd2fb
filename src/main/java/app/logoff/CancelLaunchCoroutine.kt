/*
 * Collects a flow of cancel results into the logoff view model by way of a CancelLaunchCollector.
 */
package app.logoff

import kotlinx.coroutines.flow.flowOn
import app.context.AppContextHolder
import app.net.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class CancelLaunchCoroutine(
    private val launchWith: Flow<ApiResult<*>>,
    private val `scope`: CoroutineScope,
    private val viewModel: LogoffViewModel,
) {
    public suspend operator fun invoke() {
        // flowOn moves only the upstream emissions onto the IO dispatcher; emit still runs in the
        // coroutine that calls invoke.
        launchWith.flowOn(Dispatchers.IO).collect(CancelLaunchCollector(scope,viewModel))
    }
}
