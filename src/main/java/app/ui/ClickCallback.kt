package app.ui

/**
 * Callback taking one value; it is also a `(T) -> Unit`, so it can be passed where an event
 * handler lambda is expected.
 */
interface ClickCallback<T> : (T) -> Unit {

    override fun invoke(p1: T)
}
