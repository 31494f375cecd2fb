/*
 * Collects a flow of SMS code verification results into the logoff view model by way of a
 * VerifySmsCodeCollector.
 */
package app.logoff

import kotlinx.coroutines.flow.flowOn
import app.context.AppContextHolder
import app.net.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class VerifySmsCodeCoroutine(
    private val launchWith: Flow<ApiResult<*>>,
    private val `scope`: CoroutineScope,
    private val viewModel: LogoffViewModel,
) {
    public suspend operator fun invoke() {
        // flowOn moves only the upstream emissions onto the IO dispatcher, and the collector
        // writes state from the calling coroutine.
        launchWith.flowOn(Dispatchers.IO).collect(VerifySmsCodeCollector(scope,viewModel))
    }
}
