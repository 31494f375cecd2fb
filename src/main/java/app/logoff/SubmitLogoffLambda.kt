/*
 * Sends the stored map as the logoff submit request through a newly created Retrofit proxy.
 */
package app.logoff

import api.LogoffApi
import app.net.request.ApiClient
import app.ui.Invoker0

public class SubmitLogoffLambda(
    private val map: Map<String, Any>
) : Invoker0<Any> {
    override fun invoke(): Any {
        return ApiClient.retrofit.create(LogoffApi::class.java).submit(map)
    }

}
