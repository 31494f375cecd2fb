/*
 * Provides a configurable confirm/cancel popup: callers set the public properties before it is
 * shown, and onCreate copies them into the bound views. One substring of the content can be
 * colored red, the title and subtitle hide when empty, and the cancel button can be hidden. Cancel
 * always runs onCancel and then dismisses; confirm runs onConfirm and dismisses only when
 * autoDismiss is true.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import app.binding.main.DialogSimpleBinding
import app.context.AppContextHolder
import ext.setOnSafeClickListener
import app.res.LayoutRes
import com.lxj.xpopup.core.CenterPopupView
import util.concurrent.MaxiCodeLayout

@SuppressLint("ViewConstructor")
class SimpleDialog(context: Context) : CenterPopupView(context) {

    private val layoutId: Int = LayoutRes.dialog_simple
    var title: String = ""
    var subText: String = ""
    var content: String = ""
    var colorStrValue = ""
    var confirmText: String = "确定"
    var cancelText: String = "取消"
    var isIOSStyle: Boolean = false
    var showCancelBtn: Boolean = true
    var autoDismiss: Boolean = true
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun getImplLayoutId() = layoutId

    override fun onCreate() {
        val binding = DialogSimpleBinding.bind(popupImplView)
        with(binding) {
            // Hiding the cancel button also hides xpopup2, so both views follow showCancelBtn
            // together.
            tvCancel.visibility = if (showCancelBtn) VISIBLE else GONE
            xpopup2.visibility = if (showCancelBtn) VISIBLE else GONE

            if (!content.isNullOrEmpty()) {
                tvContent.text = content
                if (!TextUtils.isEmpty(colorStrValue)) {
                    // indexRange returns a pair of positions for colorStrValue inside content; -1
                    // in either one means no highlight is applied.
                    val keyRange = MaxiCodeLayout.indexRange(content, colorStrValue)
                    if (keyRange.first != -1 && keyRange.second != -1) {
                        val indexRange = keyRange.first..keyRange.second
                        try {
                            // The receiver is always an empty literal, so ifEmpty always returns
                            // the text that was just set on tvContent.
                            val text = "".ifEmpty { tvContent.text }
                            val spannableString = SpannableString(text)
                            val colorSpan = ForegroundColorSpan(Color.RED)
                            // Colors from first up to, but not including, second; e.g. the pair
                            // (3, 6) colors characters 3 to 5. Any exception here is logged and
                            // the uncolored text stays.
                            spannableString.setSpan(
                                colorSpan,
                                indexRange.first,
                                indexRange.last,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            tvContent.text = spannableString
                        } catch (e: Exception) {
                            LogUtil.d("ST--->空处理", Log.getStackTraceString(e))
                        }
                    }
                }
            }
            if (!title.isNullOrEmpty()) {
                tvTitle.text = title
                AppContextHolder.visible(tvTitle)
            } else {
                AppContextHolder.gone(tvTitle)
            }
            if (!subText.isNullOrEmpty()) {
                tvSubTitle.text = subText
                AppContextHolder.visible(tvSubTitle)
            } else {
                AppContextHolder.gone(tvSubTitle)
            }
            tvCancel.text = cancelText
            tvCancel.setOnSafeClickListener {
                onCancel?.invoke()
                dismiss()
            }
            tvConfirm.text = confirmText
            // iOS style changes only the confirm text color; layout and behavior stay the same.
            if (isIOSStyle) {
                tvConfirm.setTextColor(Color.parseColor("#007AFF"))
            }
            // With autoDismiss false the popup stays open after confirm, and the caller has to
            // dismiss it.
            tvConfirm.setOnSafeClickListener {
                onConfirm?.invoke()
                if (autoDismiss) {
                    dismiss()
                }
            }
        }
    }

}
