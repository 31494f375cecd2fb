/*
 * Invoking this object creates the Retrofit HelpCenterApi service and returns its getHelpCenter
 * result.
 */
package app.ids

import app.api.HelpCenterApi
import app.net.request.ApiClient

object HelpCenterParams : () -> Any {
    override fun invoke(): Any {
        return ApiClient.getRetrofitClient().create(HelpCenterApi::class.java)
            .getHelpCenter(mapOf("key" to "helpcenter"))
    }

}
