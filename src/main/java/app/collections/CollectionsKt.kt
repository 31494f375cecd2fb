/*
 * Builds maps from pairs, arrays and other maps. Zero or one element gives an empty or
 * single-entry map, and larger inputs give an insertion-ordered LinkedHashMap that is presized
 * when the count is known.
 */
package app.collections

import java.io.File

public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    // A non-Collection Iterable is copied into a new map without a size hint.
    if (this !is Collection<Pair<K, V>>) return toMap(LinkedHashMap<K, V>())
    val collection = this as Collection<Pair<K, V>>
    // Size picks the result. Zero gives the shared empty map, one gives a single-pair map, and
    // more gives a LinkedHashMap presized to the count, so three pairs give capacity 3.
    return when (collection.size) {
        0 -> emptyMap()
        1 -> mapOf(collection.iterator().next())
        else -> toMap(LinkedHashMap<K, V>(collection.size))
    }
}

public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(
    destination: M,
): M {
    // A repeated key overwrites the earlier value, so the last pair wins.
    for (pair in this)
        destination.put(pair.first, pair.second)
    return destination
}

internal fun File.extensionName(): String {
    // Takes the text after the last dot, or an empty string when there is no dot, so "a.tar.gz"
    // gives "gz".
    return name.substringAfterLast('.', "")
}

public fun <K, V> MutableMap<in K, in V>.putFrom(pairs: Array<out Pair<K, V>>) {
    for ((k, v) in pairs) {
        put(k, v)
    }
}

public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // constrainOnce makes a second iteration throw, because the iterator can only be walked once.
    return Sequence { this }.constrainOnce()
}


public fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) LinkedHashMap<K, V>(pairs.size).apply { putFrom(pairs) } else emptyMap()

public fun <K, V> Map<out K, V>.toMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> entries.iterator().next().let { java.util.Collections.singletonMap(it.key, it.value) }
    else -> toMutableMap()
}

public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = LinkedHashMap(this)
