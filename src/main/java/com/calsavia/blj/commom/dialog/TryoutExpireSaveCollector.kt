/*
 * Acts as the terminal collector of TryoutExpireSaveFlow: it logs, saves each downloaded bitmap to
 * the media store through the dialog's context, then recycles it, which must follow the save.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import android.graphics.Bitmap
import app.media.MediaStoreUtils
import kotlinx.coroutines.flow.FlowCollector

class TryoutExpireSaveCollector(
    private val dialog: TryoutExpireDialog,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        LogUtil.d("ST--->下载成功", "uu")
        MediaStoreUtils.save(dialog.context, value)
        value.recycle()
    }
}
