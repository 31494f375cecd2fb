package permission

/**
 * Creates a new [PermissionResults].
 *
 * @param results Maps each [Permission] requested to its associated [PermissionState].
 */
public class PermissionResults(@JvmField public val results: Map<Permission, PermissionState>) {

    /**
     * Returns `true` if the permissions were granted, `false` otherwise.
     *
     * @param permissions The permissions to check if are granted.
     * @return `true` if the permissions were granted, `false` otherwise.
     */
    public fun allGranted(vararg permissions: Permission): Boolean =
        permissions.all { permission ->
            (results[permission]
                ?: error("Permission $permission not in result map.")) == PermissionState.GRANTED
        }

    /**
     * Equality and hashing depend only on the result map, so equal maps give equal results.
     */
    override fun equals(other: Any?): Boolean =
        other is PermissionResults && other.results == results

    override fun hashCode(): Int = results.hashCode()

    /**
     * A map with one granted and one denied entry prints as "A -> GRANTED, B -> DENIED". Order
     * follows the map's own iteration order.
     */
    override fun toString(): String =
        results.entries.joinToString(", ") { "${it.key} -> ${it.value}" }
}
