package app.memory

/**
 * Switches of the image loader (as coil's): file cache keys with the last-modified time, the
 * network observer, and running the interceptor chain on the main thread.
 */
class MemoryPolicies(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val launchInterceptorChainOnMainThread: Boolean = false
)
