package com.calsavia.blj.commom.dialog

import app.net.ApiResult
import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Sends the mark-read request of a tapped push banner: collecting the flow drives the request, on
 * the IO dispatcher, in the scope the caller launched it in. The answer is not used.
 */
class MessageResultHandler(
    private val flow: Flow<ApiResult<CommonResponse>>,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        flow.flowOn(Dispatchers.IO).collect()
    }
}
