/*
 * Shows a user agreement prompt for one UserAgreementAlert: cancel dismisses, confirm calls
 * onAgreeClick without dismissing, and the two text links open the agreement or privacy URL in the
 * in-app browser route with the alert id appended.
 */
package com.calsavia.blj.commom.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding.main.DialogUseAgreementBinding
import ext.setOnSafeClickListener
import app.res.AppConfig
import app.res.LayoutRes
import com.calsavia.model_core.model.UserAgreementAlert
import com.lxj.xpopup.core.CenterPopupView
import route.RouteNavigator

@SuppressLint("ViewConstructor")
class UserAgreementDialog(context: Context, data: UserAgreementAlert) : CenterPopupView(context) {

    val data: UserAgreementAlert

    /**
     * Exposed as a plain field so Java callers can assign the agree callback directly.
     */
    @JvmField
    var onAgreeClick: (() -> Unit)? = null

    init {
        this.data = data
    }

    override fun getImplLayoutId() = LayoutRes.dialog_use_agreement

    override fun onCreate() {
        val binding = DialogUseAgreementBinding.bind(popupImplView)
        binding.run {
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener { onAgreeClick?.invoke() }
            tv1.setOnSafeClickListener {
                RouteNavigator.startActivityPager(
                    context, "浏览器",
                    arrayOf(Pair("html", AppConfig.userAgreementUrl()+"?id="+data.id))
                )
            }
            tv2.setOnSafeClickListener {
                RouteNavigator.startActivityPager(
                    context, "浏览器",
                    arrayOf(Pair("html", AppConfig.userPrivacyUrl()+"?id="+data.id))
                )
            }
        }
    }


}
