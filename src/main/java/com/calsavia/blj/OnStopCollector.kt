/*
 * Passes each stop-report result to doOnSuccess, with CommonResponseVerify as the handler.
 */
package com.calsavia.blj

import app.net.ApiResult
import app.net.request.doOnSuccess
import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.FlowCollector

public object OnStopCollector : FlowCollector<ApiResult<CommonResponse>> {
    override suspend fun emit(value: ApiResult<CommonResponse>) {
        value.doOnSuccess(CommonResponseVerify)
    }

}
