/*
 * Makes the stop-event request flow, calling AppApi's updateLastTime with flag "001" through a
 * Retrofit proxy created on each call.
 */
package com.calsavia.blj

import api.AppApi
import app.context.AppContextHolder
import app.net.request.ApiClient
import app.ui.Invoker0
import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow

public object OnStopFlagLambda : Invoker0<Flow<CommonResponse>> {
    override fun invoke(): Flow<CommonResponse> {
        return ApiClient.retrofit.create(AppApi::class.java).updateLastTime(mapOf("flag" to "001"))
    }

}
