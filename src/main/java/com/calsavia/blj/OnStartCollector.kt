package com.calsavia.blj

import app.net.ApiResult
import app.net.request.doOnSuccess
import kotlinx.coroutines.flow.FlowCollector

public object OnStartCollector : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        // Hands the result to doOnSuccess with CommonResponseCheck; nothing else consumes it.
        value.doOnSuccess(CommonResponseCheck)
    }

}
