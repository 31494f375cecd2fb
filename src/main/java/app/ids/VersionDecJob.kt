/*
 * Collects the given result flow with its upstream on Dispatchers.IO and stores each emission as a
 * VersionDecState in the view model's shared state. run must be called from a main-thread
 * coroutine, because it sets that LiveData's value directly.
 */
package app.ids

import app.net.ApiResult
import app.state.VersionDecState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class VersionDecJob(
    private val launchWith: Flow<ApiResult<Any>>,
    private val scope: CoroutineScope,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        launchWith.flowOn(Dispatchers.IO).collect { value: ApiResult<Any> ->
            viewModel.state.value = VersionDecState(value)
        }
    }

}
