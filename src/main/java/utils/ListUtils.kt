package utils

/**
 * Small list helpers for the home cards.
 */
object ListUtils {

    /** The first item, or null for an empty list. */
    fun <T> firstItem(list: List<T>): T? = list.firstOrNull()

    /** At most the first [max] items. */
    fun <T> limit(list: List<T>, max: Int): List<T> = list.take(max)
}
