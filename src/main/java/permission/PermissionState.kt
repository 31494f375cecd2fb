package permission

/**
 * Permission state.
 */
enum class PermissionState {

    /** When permission granted */
    GRANTED,

    /** Not permission granted */
    DENIED,

    /** When permission denied always */
    PERMANENTLY_DENIED
}
