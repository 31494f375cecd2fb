/*
 * Shows a centered dialog with a QR code image loaded from the given URL, gradient-colored save
 * text and a cancel button. Tapping save launches a permission request coroutine in the supplied
 * scope and passes it this dialog.
 */
package com.calsavia.blj.commom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import ext.setOnSafeClickListener
import com.lxj.xpopup.core.CenterPopupView
import app.binding.main.DialogInjectPermissionBinding
import app.imageloader.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.res.LayoutRes

class InjectPermissionDialog constructor(
    context: Context,
    val scope: CoroutineScope,
    val qrcodeUrl: String
) : CenterPopupView(context) {

    private fun TextView.setTextViewStyles() {
        // The gradient runs from x 0 to the text size times the character count, a rough text
        // width. For 16px text with 5 characters it ends at 80px, and CLAMP repeats the end colors
        // beyond that point.
        val textShader: Shader = LinearGradient(
            0F, 0F, paint.textSize * text.length, 0F,
            Color.parseColor("#D11B1E3F"),
            Color.parseColor("#D1623912"), Shader.TileMode.CLAMP
        )
        paint.shader = textShader
        invalidate() //需要刷新一下view
    }

    override fun onCreate() {
        val binding = DialogInjectPermissionBinding.bind(popupImplView)
        //渐变色
        binding.tvSaveQrcode.setTextViewStyles()

        ImageLoader.Holder.INSTANCE.loadImage(qrcodeUrl, binding.ivContent)

        binding.tvCancel.setOnSafeClickListener {
            dismiss()
        }
        binding.tvSaveQrcode.setOnSafeClickListener {
            scope.launch {
                PermissionRequestCoroutine(this@InjectPermissionDialog).invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_inject_permission
    }

}
