package handlers

/**
 * Ignores the given exception.
 */
object IgnoreExceptionHandler : (Exception) -> Unit {
    /**
     * Every exception is dropped here, so failures leave no trace and are never logged.
     */
    override fun invoke(exception: Exception) { /* no-op */ }
}
