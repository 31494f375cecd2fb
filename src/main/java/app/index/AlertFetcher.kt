package app.index

import home.api.HomeApi
import app.net.request.ApiClient

/**
 * Builds a new HomeApi proxy on every call and returns the result as Any.
 */
internal object AlertFetcher : () -> Any {
    override fun invoke(): Any = ApiClient.retrofit.create(HomeApi::class.java).closeHomeAlert()

}
