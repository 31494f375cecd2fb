/*
 * Base home-page ViewModel whose loaders request home data and publish the outcome as DataState
 * values on eventFlow. Most loaders delegate to helpers that are given a coroutine scope and,
 * usually, this ViewModel to emit into. countOne does its work inline through the shared
 * fetchByType.
 */
package app.index

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.request.apiFlow
import app.state.TopDataState
import com.calsavia.model_core.model.TopDataResponse
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.net.request.ApiClient
import app.state.DataState
import app.util.LogUtil
import home.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn

open class IndexViewModel : ViewModel() {
    /**
     * This class, its subclasses and the collector helpers all write here. A default
     * MutableSharedFlow has no replay, so a state emitted before the screen collects is lost, and
     * emit waits while active subscribers receive it.
     */
    val eventFlow = MutableSharedFlow<DataState>()
    val events: SharedFlow<DataState> = eventFlow

    /**
     * The return type is Flow<*>, so callers must cast it; the request itself runs on
     * Dispatchers.IO.
     */
    protected fun fetchByType(type: Int): Flow<*> =
        ApiClient.retrofit.create(HomeApi::class.java)
            .getTopData(mapOf("type" to type))
            .flowOn(Dispatchers.IO)

    /** pull-to-refresh running on the home page */
    @JvmField
    val refreshing = DelayedFlow(viewModelScope, false)

    /** monthly counts: type 1 (个人) and type 2 (店主), shown as the two top pages */
    suspend fun countOne() {
        // combine emits only after both requests have produced a value, for example [type-1 data,
        // type-2 data]. If either request fails, catch logs the failure and no TopDataState is
        // emitted.
        @Suppress("UNCHECKED_CAST")
        (fetchByType(1) as Flow<TopDataResponse>).combine(fetchByType(2) as Flow<TopDataResponse>) { one, two ->
            listOf(one.data, two.data)
        }.catch { LogUtil.d("ST--->请求异常", it.message) }.collect { eventFlow.emit(TopDataState(it)) }
    }

    suspend fun shopBanner() {
        ShopBannerLambda(viewModelScope, apiFlow(ShopBannerFetcher), this)
    }

    /** the morning card under the menu */
    suspend fun loadMenu() {
        FindPushStoreListByDayLambda(viewModelScope, this)
    }

    suspend fun homeCounts() {
        HomeCountsLambda(viewModelScope, apiFlow(HomeCountsFetcher), this)
    }

    /** the user's permissions, which lock menu entries */
    suspend fun clientPermission() {
        userPermsCollectSuspend(this, apiFlow(ServiceProvider), viewModelScope)
    }

    fun userInfoAlert() {
        // Unlike the suspend loaders, this one launches its own coroutine, so callers don't need
        // to be in one.
        viewModelScope.launch { UserInfoAlertCollector(apiFlow(ClearFlagFetcher()), this, this@IndexViewModel).collect() }
    }

    suspend fun checkAlert() {
        CheckAlertLambda(viewModelScope, apiFlow(CheckAlertFetcher), this)
    }

    suspend fun checkStoreCoupon() {
        CheckStoreCouponLambda(viewModelScope, apiFlow(CheckStoreCouponFetcher))
    }

    /** closes the bottom float card on the server */
    fun closeAlert() {
        viewModelScope.launch { CloseAlertLambda(this, apiFlow(AlertFetcher), this@IndexViewModel) }
    }
}
