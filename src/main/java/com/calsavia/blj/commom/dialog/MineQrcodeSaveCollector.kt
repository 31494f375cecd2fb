package com.calsavia.blj.commom.dialog

import android.graphics.Bitmap
import image.ImageSaver
import kotlinx.coroutines.flow.FlowCollector
import utils.printLog

class MineQrcodeSaveCollector(
    private val dialog: MineQrcodeDialog,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        printLog("ST--->下载成功", "uu")
        ImageSaver.save(dialog.context, value)
        // Recycle only after saving, because a recycled bitmap's pixels can no longer be used.
        value.recycle()
    }
}
