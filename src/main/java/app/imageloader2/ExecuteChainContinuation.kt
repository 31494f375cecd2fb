package app.imageloader2

import coil.intercept.Interceptor
import coil.request.ImageRequest
import kotlinx.coroutines.coroutineScope

/** Runs [chain] for [request] inside a new coroutine scope and returns its result. */
internal suspend fun executeChain(chain: Interceptor.Chain, request: ImageRequest) =
    coroutineScope { chain.proceed(request) }
