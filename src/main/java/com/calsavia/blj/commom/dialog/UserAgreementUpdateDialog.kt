/*
 * Shows a centered popup announcing an updated user agreement, with a plain title, HTML-rendered
 * content, and cancel and agree buttons that call callbacks set by the caller. A countdown timer
 * created in onCreate keeps the confirm button disabled and labelled with the remaining seconds
 * until it finishes. onDestroy cancels the timer so that no tick touches the views afterwards.
 */
package com.calsavia.blj.commom.dialog

import android.content.Context
import android.graphics.Color
import android.annotation.SuppressLint
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import com.calsavia.model_core.model.UserAgreementAlert
import com.lxj.xpopup.core.CenterPopupView
import app.binding.main.DialogUseAgreementUpdateBinding
import app.res.LayoutRes

@SuppressLint("ViewConstructor")
class UserAgreementUpdateDialog(
    context: Context?,
    val data: UserAgreementAlert
) : CenterPopupView(context) {

    companion object {
        const val ZERO_VALUE = 0
    }

    var onCancelClick: (() -> Unit)? = null

    @JvmField
    var onAgreeClick: (() -> Unit)? = null

    override fun getImplLayoutId() = LayoutRes.dialog_use_agreement_update

    private var countdownTimer: ConfirmCountdownTimer? = null

    override fun onCreate() {
        val binding = DialogUseAgreementUpdateBinding.bind(popupImplView)
        binding.tv_title.text = data.title.orEmpty()

        // FROM_HTML_MODE_LEGACY needs API 24, so older devices fall back to the single-argument
        // fromHtml; null content renders as empty text in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tv_content.text = Html.fromHtml(
                data.content.orEmpty(), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.tv_content.text = Html.fromHtml(
                data.content.orEmpty()
            )
        }

        binding.tv_cancel.setOnClickListener {
            onCancelClick?.invoke()
        }

        binding.ns.setMaxHeightDensity(200)
        // While the countdown runs, the button is disabled, so this listener cannot fire until
        // onFinish enables it.
        binding.tv_confirm.setOnClickListener {
            onAgreeClick?.invoke()
        }
        countdownTimer = ConfirmCountdownTimer(binding).also {
            it.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * 同意计时器
     */
    class ConfirmCountdownTimer(
        val binding: DialogUseAgreementUpdateBinding
    ) : CountDownTimer(11000, 950) {

        /**
         * Runs once the full 11000 ms has elapsed, but not after cancel. It restores the plain
         * label, the full color and the enabled state.
         */
        override fun onFinish() {
            binding.tv_confirm.text = "确认"
            binding.tv_confirm.setTextColor(Color.parseColor("#FFEA3E4F"))
            binding.tv_confirm.isEnabled = true
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            binding.tv_confirm.isEnabled = false
            // Ticks come every 950 ms and integer division floors the value, so with 10400 ms left
            // the label reads 确认(10s).
            val second = millisUntilFinished / 1000
            binding.tv_confirm.text = "确认(${second}s)"
            binding.tv_confirm.setTextColor(Color.parseColor("#40EA3E4F"))
        }
    }
}
