package com.calsavia.blj.commom.dialog

import android.app.Activity
import permission.Permission
import utils.requestPermissions

class TryoutExpireStoragePermission(private val dialog: TryoutExpireDialog) {
    /**
     * The dialog's context must be an Activity; the download starts only after both grants.
     */
    fun run() {
        (dialog.context as Activity).requestPermissions(
            arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            ),
            TryoutExpirePermissionCallback(dialog)
        )
    }
}
