package com.calsavia.blj.commom.dialog

import android.app.Activity
import app.binding.main.DialogMineQrcodeBinding
import permission.Permission
import utils.requestPermissions

class MineQrcodeStoragePermission(
    private val dialog: MineQrcodeDialog,
    private val binding: DialogMineQrcodeBinding,
) {
    /**
     * The dialog's context must be an Activity or the cast throws; saving waits for both grants.
     */
    fun run() {
        (dialog.context as Activity).requestPermissions(
            arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            ),
            MineQrcodePermissionCallback(dialog, binding)
        )
    }
}
