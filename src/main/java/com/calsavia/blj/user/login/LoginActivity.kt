/*
 * Runs the login screen. onCreate prefills the stored phone number into both the input field and
 * the view model's loginParams, attaches text watchers and click handlers, then loads initial data
 * and routes view-model state to a CallbackDispatcher. onClickListener handles the SMS-code and
 * agreement links by comparing the clicked view with binding views. The countdown timer field is
 * owned here and released in onDestroy, and the enter and exit animations are paired between
 * onCreate and finish.
 */
package com.calsavia.blj.user.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import click.IndexClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.calsavia.blj.commom.base.BaseActivity
import com.calsavia.blj.user.R
import app.databinding.LoginBinding
import app.res.AppConfig
import app.core.CallbackDispatcher
import swipe.DebouncedClickListener
import ext.setOnSafeClickListener
import login.AccountTextWatcher
import login.CaptchaTextWatcher
import login.CodeCountDownTimer
import login.GetCodeAction
import login.LoginTipAction
import route.RouteNavigator
import app.account.UserSession
import app.helper.ToastUtils
import app.activity.ActivityStackTracker
import app.ids.UserViewModel
import app.util.LogUtil
import viewbinding.ActivityViewBindingDelegate

class LoginActivity : BaseActivity(R.layout.activity_login) {
    var countDownTimer: CodeCountDownTimer? = null

    var isSending = false

    val binding: LoginBinding by ActivityViewBindingDelegate(LoginBinding::class.java, this)

    val viewModel: UserViewModel by viewModels()

    init {
        // Registration happens in init because activity result callbacks must be registered before
        // the activity reaches STARTED.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked tasks are cleared after the default back handling has finished this activity.
        ActivityStackTracker.finishAllTasks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
        // Closes every tracked activity other than the two named ones.
        ActivityStackTracker.finishActivitiesExcept("LoginActivity",
            "BljMainActivity")

        binding.apply {
            KeyboardUtils.registerSoftInputChangedListener(this@LoginActivity) { }
            captchaImage.tag = 0
            accountEdit.setText(UserSession.profilePhone)
            viewModel.loginParams["mobile"] = UserSession.profilePhone

            // The colour is the same either way and only the alpha differs: an 11-character stored
            // phone gets the opaque background, while a 10-character one gets the faded 0x40-alpha
            // one.
            if (UserSession.profilePhone.length == 11) {
                loginButton.background = ToastUtils.createDrawable(12f,
                    "#FFEA3E4F",
                    "#FFEA3E4F",
                    0)
            } else {
                loginButton.background = ToastUtils.createDrawable(12f,
                    "#40EA3E4F",
                    "#40EA3E4F",
                    0)
            }
            accountEdit.addTextChangedListener(AccountTextWatcher(this@LoginActivity, this))
            captchaEdit.addTextChangedListener(CaptchaTextWatcher(this@LoginActivity))
            if (AppConfig.debugEnabled) {
                loginTipText.setOnSafeClickListener(LoginTipAction(this@LoginActivity))
            }
            captchaImage.setOnClickListener(IndexClickListener(this, 9))
            val loginAction = GetCodeAction(this@LoginActivity)
            // Click debounce interval in milliseconds, kept as a view tag
            loginButton.setTag(1123461123, 800L)
            // The tag is read back as Long, so it must stay stored as 800L; an Int there would
            // throw ClassCastException here.
            loginButton.setOnClickListener(DebouncedClickListener(loginButton.getTag(1123461123) as Long, loginAction))
        }
        viewModel.loadInit()
        viewModel.state.observe(this, CallbackDispatcher(this, 29))
    }

    fun onClickListener(v: View) {
        LogUtil.d("ST--->点击的id", v.id)
        // Views are matched by identity, and any other view falls through with no action.
        when (v) {
            binding.getCodeText -> {
                val mobile = binding.accountEdit.text.toString()
                viewModel.sendSmsCode(mapOf("bizType" to 1,
                    "mobile" to mobile))
                binding.captchaEdit.requestFocus()
            }
            binding.textView1 -> {
                RouteNavigator.startActivityPager(this,
                    "浏览器",
                    arrayOf("html" to AppConfig.userAgreementUrl() + "?from=1"))
            }
            binding.textView2 -> {
                RouteNavigator.startActivityPager(this,
                    "浏览器",
                    arrayOf("html" to AppConfig.userPrivacyUrl() + "?from=1"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and clearing the timer stops its ticks from reaching a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
