/*
 * Singleton no-op callback used as the default ActionWrapper function.
 */
package app.activity

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
