/*
 * Begins the QR code save by requesting external storage write and read permissions and passing
 * the outcome to MineQrcodePermissionCallback, which saves only if all are granted.
 */
package com.calsavia.blj.commom.dialog

import androidx.fragment.app.FragmentActivity
import app.binding.main.DialogMineQrcodeBinding
import permission.Permission
import permission.PermissionRequester

class MineQrcodeStoragePermission(
    private val dialog: MineQrcodeDialog,
    private val binding: DialogMineQrcodeBinding,
) {
    fun run() {
        // dialog.context must be a FragmentActivity, or this cast throws ClassCastException.
        PermissionRequester.request(
            dialog.context as FragmentActivity,
            arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            ),
            MineQrcodePermissionCallback(dialog, binding)
        )
    }
}
