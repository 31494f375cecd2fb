package com.calsavia.blj

import app.net.ApiResult
import app.net.request.doOnSuccess
import kotlinx.coroutines.flow.FlowCollector

public object OnStopCollector : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        // Hands the result to doOnSuccess with CommonResponseVerify; nothing else consumes it.
        value.doOnSuccess(CommonResponseVerify)
    }

}
