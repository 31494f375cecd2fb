/*
 * Starts the image save by requesting external storage write and read permissions, with
 * TryoutExpirePermissionCallback launching the download only when all are granted.
 */
package com.calsavia.blj.commom.dialog

import androidx.fragment.app.FragmentActivity
import permission.Permission
import permission.PermissionRequester

class TryoutExpireStoragePermission(private val dialog: TryoutExpireDialog) {
    fun run() {
        // The cast requires dialog.context to be a FragmentActivity and throws ClassCastException
        // otherwise.
        PermissionRequester.request(
            dialog.context as FragmentActivity,
            arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            ),
            TryoutExpirePermissionCallback(dialog)
        )
    }
}
