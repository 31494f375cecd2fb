/*
 * Declares string-keyed storage whose reads return a caller-chosen type T.
 */
package permission

public interface KeyValueStore {

    public fun put(key: String, value: Any?)

    public fun <T> get(key: String): T
}
