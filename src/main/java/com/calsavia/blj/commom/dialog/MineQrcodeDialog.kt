package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding.main.DialogMineQrcodeBinding
import app.imageloader.ImageLoader
import ext.setOnSafeClickListener
import app.res.AppConfig
import app.res.LayoutRes
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * No (Context, AttributeSet) constructor exists, so this dialog can only be built in code, never
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class MineQrcodeDialog(context: Context, val scope: CoroutineScope) : CenterPopupView(context) {

    private val qrcodeUrl: String = AppConfig.kefuCodeUrl()

    override fun getImplLayoutId() = LayoutRes.dialog_mine_qrcode

    override fun onCreate() {
        val binding = DialogMineQrcodeBinding.bind(popupImplView)
        binding.run {
            ImageLoader.Holder.INSTANCE.loadImage(qrcodeUrl, ivContent)
            ivCancel.setOnSafeClickListener { dismiss() }
            // The save runs in the caller's scope, so cancelling that scope cancels a pending
            // save; the binding is passed so the handler can reach the dialog's views.
            tvSaveQrcode.setOnSafeClickListener { scope.launch { MineQrcodeStoragePermission(this@MineQrcodeDialog, binding).run() } }
        }
    }

}
