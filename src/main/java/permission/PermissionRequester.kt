package permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.app.Activity
import androidx.activity.ComponentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions from anywhere (not only before the activity starts) and hands the
 * outcome of every permission asked for to [request]'s callback.
 */
object PermissionRequester {

    private val nextKey = AtomicInteger()

    /**
     * [activity] must be a ComponentActivity (any AppCompat/Fragment activity). Calls [callback] at once when all [permissions] are already granted; otherwise after the
     * system dialog answers. A denied permission whose rationale may no longer be shown is
     * PERMANENTLY_DENIED.
     */
    fun request(
        activity: Activity,
        permissions: Array<Permission>,
        callback: (PermissionResults) -> Unit,
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it.value) == PackageManager.PERMISSION_GRANTED }) {
            callback(PermissionResults(permissions.associateWith { PermissionState.GRANTED }))
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permission_request_" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { granted ->
            launcher?.unregister()
            callback(PermissionResults(permissions.associateWith {
                when {
                    granted[it.value] == true -> PermissionState.GRANTED
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it.value) -> PermissionState.DENIED
                    else -> PermissionState.PERMANENTLY_DENIED
                }
            }))
        }
        launcher.launch(permissions.map { it.value }.toTypedArray())
    }
}
