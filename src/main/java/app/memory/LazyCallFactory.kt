package app.memory

import okhttp3.Call
import okhttp3.Request

/**
 * A Call.Factory whose real factory is made on the first call.
 */
class LazyCallFactory(private val factory: Lazy<Call.Factory>) : Call.Factory {
    override fun newCall(request: Request): Call = factory.value.newCall(request)
}
