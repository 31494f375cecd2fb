package handlers

/**
 * Ignores the given exception.
 */
object DismissErrorHandler : (Exception) -> Unit {
    /**
     * Exceptions are swallowed, so callers see no failure and nothing is logged.
     */
    override fun invoke(exception: Exception) { /* no-op */ }
}
