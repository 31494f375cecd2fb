/*
 * Creates a Retrofit LogoffApi proxy on each call and returns its cancel request.
 */
package app.logoff

import api.LogoffApi
import app.net.request.ApiClient
import app.ui.Invoker0

public object CancelLogoffLambda : Invoker0<Any> {
    override fun invoke(): Any {
        return ApiClient.retrofit.create(LogoffApi::class.java).cancel()
    }

}
