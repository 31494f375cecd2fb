/*
 * Functional callback type that takes two arguments and returns R.
 */
package app.ui

import app.util.Invokable

fun interface Invoker2<P1, P2, R>: Invokable<R> {

    fun invoke2(p1: P1, p2: P2): R
}
