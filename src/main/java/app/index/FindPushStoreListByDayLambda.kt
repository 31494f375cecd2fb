/*
 * Loads the left and right morning pictures for the current sale store in parallel and merges them
 * into one MorningState. Both requests run on IO and are paired by combine; a pair with success
 * codes yields data from each list's first row, while a failing code or any exception yields a
 * MorningState marked false.
 */
package app.index

import home.api.HomeApi
import com.calsavia.model_core.model.MorningLeftResponse
import com.calsavia.model_core.model.MorningPicMergeData
import com.calsavia.model_core.model.MorningRightResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.net.request.ApiClient
import app.account.UserSession
import app.state.MorningState

object FindPushStoreListByDayLambda {
    suspend operator fun invoke(scope: CoroutineScope, viewModel: IndexViewModel) {
        // Each request reads UserSession.saleStoreId when invoke runs, so a later store change
        // needs another call.
        val apiCall = ApiClient.retrofit.create(HomeApi::class.java)
            .getMorningRight(mapOf("storeId" to UserSession.saleStoreId))
            .flowOn(Dispatchers.IO)
        val apiCall2 = ApiClient.retrofit.create(HomeApi::class.java)
            .getMorningLeft(mapOf("storeId" to UserSession.saleStoreId))
            .flowOn(Dispatchers.IO)
        apiCall2.combine(apiCall) { morningLeft: MorningLeftResponse, morningRight: MorningRightResponse ->
            // Merged data is only shown when both requests succeeded; it is emitted on the main thread.
            if (morningLeft.code == 1 && morningRight.code == 1) {
                val morningState = MorningState(
                    MorningPicMergeData(
                        true,
                        morningLeft.data.rows.firstOrNull(),
                        morningRight.data.rows.firstOrNull()
                    )
                )
                // This emission is launched in a new coroutine, so invoke can return before it
                // happens, unlike the failure branches.
                scope.launch(Dispatchers.Main) {
                    viewModel.eventFlow.emit(morningState)
                }
            } else {
                viewModel.eventFlow.emit(
                    MorningState(
                        MorningPicMergeData(false)
                    )
                )
            }
        }.catch {
            viewModel.eventFlow.emit(
                MorningState(
                    MorningPicMergeData(false)
                )
            )
        }.collect()
    }
}
