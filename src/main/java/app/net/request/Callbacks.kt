/*
 * Holds replaceable start, success and error handlers, and each one does nothing by default.
 */
package app.net.request

class Callbacks<T> {

    var onStart: () -> Unit = {}

    var onSuccess: (T) -> Unit = {}
    var onError: (Exception) -> Unit = {}
}
