package app.imageloader2

import app.datasource.DataSourceChain
import app.request.ImageRequest
import kotlinx.coroutines.coroutineScope

/** Runs [chain] for [request] inside a new coroutine scope and returns its result. */
internal suspend fun executeChain(chain: DataSourceChain, request: ImageRequest) =
    coroutineScope { chain.proceed(request) }
