package com.calsavia.blj

import api.AppApi
import app.context.AppContextHolder
import app.net.request.ApiClient
import app.ui.Invoker0

public object OnStartFlagLambda : Invoker0<Any> {
    override fun invoke(): Any {
        // Sends the start flag; the stop report calls the same endpoint with another value.
        return ApiClient.retrofit.create(AppApi::class.java).updateLastTime(AppContextHolder.toMap("flag" to "010"))
    }

}
