package app.ext

/**
 * The list's texts joined with nothing between them, or null for a null list.
 */
fun List<String>?.toSafeString(): String? = this?.joinToString("")
