/*
 * A centered loading popup that shows a single tip line. The tip is read only in onCreate, so a
 * new value must be set before the popup is first created for it to appear.
 */
package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import app.binding.main.DialogLoadingBinding
import app.res.LayoutRes

@SuppressLint("ViewConstructor")
class LoadingDialog constructor(context: Context) :
    CenterPopupView(context) {

    var tip: String = "文件上传中"

    override fun onCreate() {
        DialogLoadingBinding.bind(popupImplView).run {
            tv.text = tip
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_loading
    }

}
