/*
 * Full-screen share popup whose only wired behavior is the cancel text, which dismisses it; the
 * rest of the layout is shown as inflated.
 */
package com.calsavia.blj.commom.dialog

import android.content.Context
import app.binding.main.DialogShareBinding
import app.res.LayoutRes
import com.lxj.xpopup.impl.FullScreenPopupView

class ShareDialog(context: Context) : FullScreenPopupView(context) {

    override fun getImplLayoutId()= LayoutRes.dialog_share

    override fun onCreate() {
        val binding = DialogShareBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
