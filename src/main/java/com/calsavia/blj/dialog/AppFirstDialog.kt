/*
 * Shows the agreement popup built from dialog_first and wires its four controls. Confirm writes
 * true under user_agreement in the preference file user_agreement_file, runs the callback from
 * setOnAgreeClick, and dismisses the popup. Cancel goes to a ClickDispatcher with kind 5. The two
 * text links open the 浏览器 route, passing the agreement or privacy URL as extra html.
 */
package com.calsavia.blj.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding.main.DialogUseAgreementBinding
import app.context.AppContextHolder
import app.res.AppConfig
import app.view.listeners.ClickDispatcher
import com.calsavia.blj.R
import com.lxj.xpopup.core.CenterPopupView
import route.RouteNavigator

/**
 * 首次启动的用户协议与隐私政策弹窗: agreeing stores the agreement flag, which lets the library
 * set-up go on, then runs the splash's callback; disagreeing closes every page of the app.
 */
@SuppressLint("ViewConstructor")
class AppFirstDialog(context: Context) : CenterPopupView(context) {

    private var onAgree: (() -> Unit)? = null

    fun setOnAgreeClick(onAgree: () -> Unit) {
        this.onAgree = onAgree
    }

    override fun getImplLayoutId() = R.layout.dialog_first

    override fun onCreate() {
        val binding = DialogUseAgreementBinding.bind(popupImplView)
        binding.run {
            tvConfirm.setOnClickListener {
                // The flag is saved before the callback runs, so anything the callback starts
                // already sees the agreement recorded.
                AppContextHolder.putPreference("user_agreement_file", AppContextHolder.inst, "user_agreement", true)
                onAgree?.invoke()
                dismiss()
            }
            tvCancel.setOnClickListener(ClickDispatcher(this@AppFirstDialog, 5))
            tv1.setOnClickListener {
                RouteNavigator.startActivityPager(context, "浏览器", arrayOf(Pair("html", AppConfig.userAgreementUrl())))
            }
            tv2.setOnClickListener {
                RouteNavigator.startActivityPager(context, "浏览器", arrayOf(Pair("html", AppConfig.userPrivacyUrl())))
            }
        }
    }
}
