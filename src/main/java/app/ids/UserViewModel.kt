/*
 * Runs user-related network requests in viewModelScope and publishes their outcomes into one
 * LiveData, wrapping each result in the state type of the operation that produced it. flowOn moves
 * each request to Dispatchers.IO, while the collectors stay on the scope's main dispatcher, where
 * LiveData values may be set. All operations write to the same `state`, so the newest emission
 * replaces any earlier one and observers tell results apart by state class.
 */
package app.ids

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.net.api.AppApi
import app.net.api.UserApi
import app.net.request.ApiClient
import app.net.request.apiFlow
import app.net.ApiResult
import app.net.ApiResult.ApiError
import app.net.ApiResult.ApiLoading
import app.net.ApiResult.ApiSuccess
import app.state.IdleState
import app.state.InitState
import app.state.LogoutState
import app.state.SmsCodeState
import app.state.UploadEvent
import app.state.UserDetailsState
import com.calsavia.model_core.model.PermsResponse
import com.calsavia.model_core.model.UserInoDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

open class UserViewModel : ViewModel() {

    val state: MutableLiveData<UploadEvent> = MutableLiveData(IdleState)
    /**
     * This is the same MutableLiveData instance, not a read-only view, so writes through either
     * name reach the same observers.
     */
    val stateView = state

    /**
     * A mutable map that keeps insertion order and starts with loginType 1; PermsRequest reads it
     * as its request parameters.
     */
    val loginParams: LinkedHashMap<String, Any> = linkedMapOf("loginType" to 1)

    fun loadInit() {
        val apiCall = apiFlow {
            val api = ApiClient.retrofit.create(AppApi::class.java)
            // The version name and code come from the application context held by
            // AppContextHolder.
            val appVersion = getAppVersionName(AppContextHolder.inst)
            val appVersionCode = getAppVersionCode(AppContextHolder.inst)
            val params = mapOf("appVersion" to appVersion, "appVersionCode" to appVersionCode)
            api.getAppInfo(params)
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value: ApiResult<Any> ->
                state.value = InitState(value)
            }
        }
    }

    fun logout() {
        val apiCall = apiFlow {
            val api = ApiClient.retrofit.create(AppApi::class.java)
            api.getConfig()
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value: ApiResult<Any> ->
                state.value = LogoutState(value)
            }
        }
    }

    /**
     * The caller's map is passed unchanged as the login request's parameters.
     */
    fun sendSmsCode(map: Map<String, Any?>) {
        val apiCall = apiFlow {
            val api = ApiClient.retrofit.create(UserApi::class.java)
            api.login(map)
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value: ApiResult<Any> ->
                state.value = SmsCodeState(value)
            }
        }
    }

    fun userInfoDetail() {
        viewModelScope.launch {
            val api = ApiClient.retrofit.create(UserApi::class.java)
            val call = api.getUserInfo().flowOn(Dispatchers.IO)
            val callTw = api.getPerms().flowOn(Dispatchers.IO)
            // zip pairs the first emission of each request and finishes when either flow ends. For
            // example, codes 1 and 1 give ApiSuccess, while codes 1 and 0 give ApiError.
            call.zip(callTw) { v1: UserInoDetailsResponse, v2: PermsResponse ->
                val userDetailModel = if (v1.code == 1 && v2.code == 1) {
                    // This mutates the user details in place, so the success result also carries
                    // the permissions.
                    v1.data.permsData = v2.data
                    ApiSuccess(v1)
                } else {
                    ApiError(Exception("服务器错误"))
                }
                state.value = UserDetailsState(userDetailModel)
            }.onStart {
                // The loading state is published before either request starts.
                state.value = UserDetailsState(ApiLoading)
            }.catch {
                // Exceptions from either request or from the zip block become an error state
                // instead of cancelling the scope.
                state.value = UserDetailsState(ApiError(Exception(it)))
            }.collect()
        }
    }

}
