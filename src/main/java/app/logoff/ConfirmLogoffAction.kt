/*
 * Sends the logoff request when the confirm dialog fires, and publishes each result as a Logoff
 * state on the fragment's view model.
 */
package app.logoff

import androidx.lifecycle.viewModelScope
import app.net.api.UserApi
import app.net.request.ApiClient
import app.net.request.apiFlow
import kotlinx.coroutines.launch

internal class ConfirmLogoffAction(private val fragment: LogoffTipFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val flow = apiFlow { ApiClient.retrofit.create(UserApi::class.java).logoff() }
        val scope = viewModel.viewModelScope
        // This runs in the view model scope, so collection is cancelled when that view model is
        // cleared.
        scope.launch {
            flow.collect { viewModel.state.value = LogoffState.Logoff(it) }
        }
    }
}
