/*
 * A bubble popup attached to an anchor view that shows the given tip text and closes itself when
 * the text is tapped.
 */
package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import app.res.IdRes
import app.res.LayoutRes

@SuppressLint("ViewConstructor")
class CustomBubbleAttachPopup constructor(
    context: Context,
    val tip: String
) : BubbleAttachPopupView(context) {

    override fun onCreate() {
        // The text view only exists once the layout from getImplLayoutId has been inflated, which
        // is why the tip is set here.
        findViewById<TextView>(IdRes.tv).run {
            text = tip
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.custom_bubble_attach_popup
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
