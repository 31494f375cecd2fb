/*
 * Functional callback type that takes three arguments and returns R.
 */
package app.ui

import app.util.Invokable

fun interface Invoker3<P1, P2, P3, R>: Invokable<R> {

    fun invoke3(p1: P1, p2: P2, p3: P3): R
}
