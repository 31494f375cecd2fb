/*
 * Exception callback that discards any exception it is given and does nothing.
 */
package app.browser

object IgnoreExceptionAction : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        //ignore
    }
}
