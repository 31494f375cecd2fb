/*
 * Renders the dialog's ivContent view into a Bitmap of its current drawn content, which
 * MineQrcodeSaveFlow emits for saving.
 */
package com.calsavia.blj.commom.dialog

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import app.binding.main.DialogMineQrcodeBinding

class MineQrcodeBitmapProducer(private val binding: DialogMineQrcodeBinding) {
    fun produce(): Bitmap = binding.ivContent.drawToBitmap()
}
