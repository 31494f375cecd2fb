/*
 * Callback holder for handleResult; each callback defaults to a no-op lambda.
 */
package app.net.request

class RequestCallbacks<T> {
    var onStart: () -> Unit = { }
    var onSuccess: (result: T) -> Unit = { }
    var onError: (exception: Exception) -> Unit = { }
}
