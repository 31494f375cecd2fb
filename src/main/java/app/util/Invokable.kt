package app.util

/**
 * Common base of the app's callback interfaces (app.ui.Invoker0..Invoker4), each returning R.
 */
interface Invokable<out R> : Function<R>
