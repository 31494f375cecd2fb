package common

import android.Manifest

/**
 * Permissions the in-app camera (photo and video) cannot work without.
 */
object CameraPermissions {
    @JvmField
    val REQUIRED = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}
