package permission

/**
 * A runtime permission the app asks for; [value] is the Android permission name.
 */
enum class Permission(val value: String) {
    WRITE_EXTERNAL_STORAGE(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_EXTERNAL_STORAGE(android.Manifest.permission.READ_EXTERNAL_STORAGE)
}
