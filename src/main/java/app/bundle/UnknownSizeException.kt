package app.bundle

/**
 * Thrown for a target size of a kind the transformation does not handle.
 */
class UnknownSizeException : IllegalStateException("Unknown size type")
