package com.calsavia.blj.commom.dialog

import kotlinx.coroutines.launch
import permission.PermissionResults

class TryoutExpirePermissionCallback(
    private val dialog: TryoutExpireDialog,
) : (PermissionResults) -> Unit {
    override fun invoke(results: PermissionResults) {
        // Only download and save the image once storage access has been granted
        if (results.allGranted())
            // This runs in the dialog's scope, so cancelling it stops the download and save.
            dialog.scope.launch { TryoutExpireSaveFlow(dialog).run() }
    }
}
