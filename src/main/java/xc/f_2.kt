/*
 * Result-like wrapper holding a single value that is either a success value or an a_2 carrying a
 * failure's exception. a() returns that exception or null, and toString prints Success(value) or
 * Failure(exception).
 */
package xc

import java.io.Serializable

inline class f_2<out T>(private val value: Any?) : Serializable {
    fun a(): Throwable? =
        if (value is a_2) value.exception else null

    class a_2(@JvmField val exception: Throwable) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is a_2 && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    override fun toString(): String =
        if (value is a_2) value.toString() else "Success($value)"
}
