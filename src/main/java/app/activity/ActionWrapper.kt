/*
 * Boxes one queued callback, defaulting to EmptyAction, which does nothing.
 */
package app.activity

data class ActionWrapper(
    var function: () -> Unit = EmptyAction,
) {
    override fun toString(): String = "Function(function=$function)"
}
