/*
 * Runs the wrapped callback only when every listed permission is granted; allGranted throws if one
 * of them is missing from the results.
 */
package permission

internal class PermissionCheckAction(
    private val permissions: Array<out Permission>,
    private val execute: (PermissionResults) -> Unit
) : (PermissionResults) -> Unit {

    override fun invoke(results: PermissionResults) {
        if (results.allGranted(*permissions)) {
            execute(results)
        }
    }
}
