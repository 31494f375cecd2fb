package permission.host

/**
 * Keeps the permission fragment attached last, so later requests reuse it.
 */
class PermissionHost {

    var fragment: PermissionFragment? = null

    fun current(): PermissionHost = this

    companion object {
        val instance: PermissionHost by lazy { PermissionHost() }
    }
}
