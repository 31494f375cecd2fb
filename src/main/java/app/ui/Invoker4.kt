/*
 * Functional callback of four arguments; its method is named invoke, not invoke4.
 */
package app.ui

import app.util.Invokable

fun interface Invoker4<P1, P2, P3, P4, R>: Invokable<R> {

    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
