/*
 * Tells the user that either a membership or a trial card has expired, chosen by expireType, and
 * shows a customer-service QR code loaded from AppConfig. The headline and the save-button text
 * get a horizontal gradient through applyGradient. Cancel dismisses the popup, and the save button
 * runs TryoutExpireStoragePermission in the scope given by the caller.
 */
package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Shader
import android.widget.TextView
import app.binding.main.DialogTryExpireBinding
import ext.setOnSafeClickListener
import app.imageloader.ImageLoader
import app.res.AppConfig
import app.res.LayoutRes
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n", "ViewConstructor")
class TryoutExpireDialog(context: Context, val scope: CoroutineScope, private val expireType: Int) : CenterPopupView(context) {

    override fun getImplLayoutId() = LayoutRes.dialog_try_expire

    override fun onCreate() {
        val binding = DialogTryExpireBinding.bind(popupImplView)

        binding.run {
            applyGradient(tvSaveQrcode, "#D11B1E3F", "#D1623912")

            ImageLoader.Holder.INSTANCE.loadImage(AppConfig.kefuCodeUrl(), ivContent)

            // expireType 1 selects the membership wording and colors; any other value selects the
            // trial-card wording.
            if (expireType == 1) {
                tv1.text = "会员已到期"
                // tv1.text is set first because applyGradient sizes the gradient from the current
                // text length.
                applyGradient(tv1, "#FF774223", "#FFEBAF5F")
                tv2.text = "您获得的个人VIP已到期，如需继续使用，请\n通过微信扫码添加客服进行咨询"
                tv2.setTextColor(Color.parseColor("#ff885334"))
            } else {
                tv1.text = "体验卡已到期"
                applyGradient(tv1, "#FF68230B", "#FFAC360B")
                tv2.text = "您获得的个人VIP体验卡已到期，如需继续\n使用，请通过微信扫码添加客服进行咨询"
                tv2.setTextColor(Color.parseColor("#FF91310F"))
            }

            tvCancel.setOnSafeClickListener { dismiss() }
            tvSaveQrcode.setOnSafeClickListener { scope.launch { TryoutExpireStoragePermission(this@TryoutExpireDialog).run() } }
        }

    }

    // 更新渐变色
    fun applyGradient(tv: TextView, startColor: String, endColor: String) {
        val startRgb = Color.parseColor(startColor)
        val endRgb = Color.parseColor(endColor)
        // The gradient spans textSize times the character count from the left edge, e.g. 40px text
        // with 5 characters gives 200px; CLAMP keeps the end color beyond that width.
        val shader = android.graphics.LinearGradient(
            0f, 0f,
            tv.paint.textSize * tv.text.length, 0f,
            startRgb, endRgb,
            Shader.TileMode.CLAMP
        )
        tv.paint.shader = shader
        tv.invalidate()
    }

}
