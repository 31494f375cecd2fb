/*
 * Handles the result of the request made by MineQrcodeStoragePermission by launching
 * MineQrcodeSaveFlow on the dialog's coroutine scope; if any permission is refused, nothing
 * happens and no message is shown.
 */
package com.calsavia.blj.commom.dialog

import app.binding.main.DialogMineQrcodeBinding
import kotlinx.coroutines.launch
import permission.PermissionResults

class MineQrcodePermissionCallback(
    private val dialog: MineQrcodeDialog,
    private val binding: DialogMineQrcodeBinding,
) : (PermissionResults) -> Unit {
    override fun invoke(results: PermissionResults) {
        // Only save the image once storage access has been granted
        if (results.allGranted())
            dialog.scope.launch { MineQrcodeSaveFlow(binding, dialog).run() }
    }
}
