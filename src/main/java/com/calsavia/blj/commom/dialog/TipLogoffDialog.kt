/*
 * Centered tip popup with a single confirm action: tapping it runs onConfirm but does not dismiss
 * the popup, so the callback decides whether to close it.
 */
package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding.main.DialogTipLogoffBinding
import ext.setOnSafeClickListener
import app.res.LayoutRes
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TipLogoffDialog(context: Context) : CenterPopupView(context) {

    var onConfirm: (() -> Unit)? = null

    override fun getImplLayoutId() = LayoutRes.dialog_tip_logoff

    override fun onCreate() {
        val binding = DialogTipLogoffBinding.bind(popupImplView)
        binding.run {
            tvConfirm.setOnSafeClickListener { onConfirm?.invoke() }
        }
    }

}
