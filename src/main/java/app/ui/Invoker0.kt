package app.ui

import app.util.Invokable

/**
 * Callback with no arguments returning R; it is also a `() -> R`, so it can be passed where a
 * retry action or lambda is expected.
 */
fun interface Invoker0<R> : Invokable<R>, () -> R {

    override fun invoke(): R
}
