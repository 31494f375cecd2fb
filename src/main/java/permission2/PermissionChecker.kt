/*
 * Combines the system rationale check with a flag kept in a KeyValueStore. Each time the system
 * reports that a rationale should be shown, a true flag is stored under a per-permission key.
 */
package permission2

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permission.KeyValueStore
import permission.Permission

class PermissionChecker(private val activity: Activity, private val store: KeyValueStore) {
    fun checkPermission(permission: Permission): Boolean {
        // Always false below API 23.
        val permitted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.value)
        if (permitted) {
            store.put(rationaleKey(permission), permitted)
        }
        return permitted
    }

    fun shouldShowRationale(permission: Permission): Boolean {
        // True only when the stored flag is true, the permission is still not granted and the
        // system no longer asks for a rationale. The chain stops at the flag when it is missing or
        // false.
        return (store.get(rationaleKey(permission)) as Boolean? ?: false) &&
                ContextCompat.checkSelfPermission(activity,
            permission.value) != PackageManager.PERMISSION_GRANTED &&
                !checkPermission(permission)
    }

    fun rationaleKey(permission: Permission): String {
        // For example, the value "android.permission.CAMERA" gives
        // "show_rationale__android.permission.CAMERA".
        return "show_rationale__" + permission.value
    }
}
