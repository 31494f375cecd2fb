/*
 * Thread-safe lazy value that caches the initializer's first successful result in a volatile
 * field. Reads use a lock-free fast path once the value is set, and fall back to double-checked
 * locking on the instance while it is unset.
 */
package xc

import java.io.Serializable

/** Marks a value not computed yet. */
private object UninitializedValue

class g_2<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue
    
    private val lock = this

    override val value: T
        get() {
            // Fast path: one volatile read and no locking once a value is stored.
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-check under the lock, since another thread may have stored the value while
                // this one waited.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer lets anything it captured be collected; if it
                    // throws instead, the sentinel stays and the next access calls it again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization substitutes a b_2 holding the computed value, forcing initialization so the
     * initializer itself is never serialized.
     */
    private fun writeReplace(): Any = b_2(value)
}
