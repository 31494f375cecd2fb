/*
 * Each read returns a lambda that, when called, creates the HomeApi service and calls
 * getUserPerms.
 */
package app.index

import app.net.request.ApiClient
import home.api.HomeApi

internal val ServiceProvider
    get() = {
        ApiClient.retrofit.create(HomeApi::class.java)
            .getUserPerms()
    }
