/*
 * Lazy whose value is fixed at construction, so isInitialized is always true; g_2 serializes into
 * it.
 */
package xc

import java.io.Serializable

class b_2<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
