/*
 * Serializable immutable pair with data-class equality, printed as (first, second), for example
 * (1, x).
 */
package xc

import java.io.Serializable

data class e_2<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
