package com.calsavia.blj

import api.AppApi
import app.context.AppContextHolder
import app.net.request.ApiClient
import app.ui.Invoker0

public object OnStopFlagLambda : Invoker0<Any> {
    override fun invoke(): Any {
        // Same endpoint as the start report; only the flag value differs.
        return ApiClient.retrofit.create(AppApi::class.java).updateLastTime(AppContextHolder.toMap("flag" to "001"))
    }

}
