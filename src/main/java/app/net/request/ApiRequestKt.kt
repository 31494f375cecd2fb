/*
 * Turns a request flow into ApiResult states and routes those states to callbacks. apiFlow emits
 * ApiLoading first, then one ApiSuccess for each upstream value, or ApiError if the upstream
 * fails. handleResult, doOnSuccess and doOnError treat a response as successful only when its code
 * is 1, and otherwise show the server's msg as a toast.
 */
@file:JvmName("ApiRequestKt")

package app.net.request

import android.util.Log
import com.calsavia.model_core.model.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.net.ApiResult
import app.toast.ToastUtils
import app.util.LogUtil

/**
 * @Desc:     网络请求状态收敛
 */


fun <T> apiFlow(func: () -> Flow<T>): Flow<ApiResult<T>> = flow {
    func.invoke()
        .onStart {
            emit(ApiResult.ApiLoading)
        }
        .catch { e ->
            LogUtil.d("ST--->请求异常", Log.getStackTraceString(e))
            // The error keeps only the stack-trace text as its message, so the original exception
            // type and cause are not carried over.
            emit( ApiResult.ApiError(Exception(Log.getStackTraceString(e))))
        }
        .collect {
            emit(ApiResult.ApiSuccess(it))
        }
}


fun <T : BaseResponse> ApiResult<T>.handleResult(init: RequestCallbacks<T>.() -> Unit) {
    val callbacks = RequestCallbacks<T>().apply(init)
    when (this) {
        is ApiResult.ApiError -> callbacks.onError(exception)
        is ApiResult.ApiLoading -> callbacks.onStart()
        is ApiResult.ApiSuccess -> {
            // A response with code 0 reaches neither onSuccess nor onError; only its msg is shown
            // as a toast.
            if (data.code == 1) {
                callbacks.onSuccess(data)
            }

            if (data.code != 1) {
                //code不是1时，直接弹Toast提示服务端msg
                ToastUtils.show(data.msg)
            }
        }
    }
}

fun <T : BaseResponse> ApiResult<T>.doOnError(action: (Exception) -> Unit) =
    apply { if (this is ApiResult.ApiError) action(this.exception) }


fun <T : BaseResponse> ApiResult<T>.doOnSuccess(action: (T) -> Unit) =
    apply {
        if (this is ApiResult.ApiSuccess) {
            if (data.code == 1) {
                action(data)
            }
        }
        if (this is ApiResult.ApiSuccess) {
            if (data.code != 1) {
                //code不是1时，直接弹Toast提示服务端msg
                ToastUtils.show(data.msg)
            }
        }
    }
