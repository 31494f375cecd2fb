package app.index

import androidx.lifecycle.ViewModel
import app.net.request.ApiClient
import app.state.DataState
import home.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn

open class IndexViewModel : ViewModel() {
    /**
     * Has no replay or buffer, so emit suspends until every subscriber takes the value, and values
     * emitted with no subscriber are dropped.
     */
    val eventFlow = MutableSharedFlow<DataState>()
    val events: SharedFlow<DataState> = eventFlow

    protected fun fetchByType(type: Int): Flow<*> =
        ApiClient.retrofit.create(HomeApi::class.java)
            .getTopData(mapOf("type" to type))
            .flowOn(Dispatchers.IO)

}
