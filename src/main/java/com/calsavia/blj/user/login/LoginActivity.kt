package com.calsavia.blj.user.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import b.c_2
import click.IndexClickListener
import com.blankj.utilcode.util.f_2
import com.calsavia.blj.commom.base.BaseActivity
import com.calsavia.blj.user.R
import com.calsavia.blj.user.databinding.ActivityLoginBinding
import app.res.AppConfig
import app.core.CallbackDispatcher
import ext.DebounceClickListener
import ext.setOnSafeClickListener
import login.AccountTextWatcher
import login.CaptchaTextWatcher
import login.CodeCountDownTimer
import login.GetCodeAction
import login.LoginTipAction
import route.RouteNavigator
import app.account.UserSession
import shape.ShapeUtils
import app.activity.ActivityStackTracker
import app.ids.UserViewModel
import util.logDebug
import viewbinding.ActivityViewBindingDelegate

class LoginActivity : BaseActivity(R.layout.activity_login) {
    var countDownTimer: CodeCountDownTimer? = null

    var isSending = false

    val binding: ActivityLoginBinding by ActivityViewBindingDelegate(ActivityLoginBinding::class.java, this)

    val viewModel: UserViewModel by viewModels()

    init {
        // Registration must happen before the activity is started, so it is done at construction;
        // the result is ignored.
        registerForActivityResult(c_2()) { }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this exit animation replaces the default one.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityStackTracker.instance.finishAllTasks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter animation, paired with the exit animation set in finish().
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
        ActivityStackTracker.instance.onActivityStart("LoginActivity",
            "BljMainActivity")

        binding.apply {
            f_2.b(this@LoginActivity) { }
            captchaImage.tag = 0
            account.text = UserSession.profilePhone
            // Seeds the login parameters with the stored phone, so they match the prefilled field
            // before any edit.
            viewModel.loginParams["mobile"] = UserSession.profilePhone

            // Eleven characters turns the button fully red; otherwise the 40 alpha prefix draws
            // the same red at about a quarter opacity.
            if (UserSession.profilePhone.length == 11) {
                loginButton.background = ShapeUtils.createRoundDrawable(12f,
                    "#FFEA3E4F",
                    "#FFEA3E4F",
                    0)
            } else {
                loginButton.background = ShapeUtils.createRoundDrawable(12f,
                    "#40EA3E4F",
                    "#40EA3E4F",
                    0)
            }
            account.addTextChangedListener(AccountTextWatcher(this@LoginActivity, this))
            captcha.addTextChangedListener(CaptchaTextWatcher(this@LoginActivity))
            // The tip action is attached only when debugging is enabled.
            if (AppConfig.debugEnabled) {
                tvLoginTip.setOnSafeClickListener(LoginTipAction(this@LoginActivity))
            }
            captchaImage.setOnClickListener(IndexClickListener(this, 9))
            val loginAction = GetCodeAction(this@LoginActivity)
            // Click debounce interval in milliseconds, kept as a view tag
            loginButton.setTag(1123461123, 800L)
            loginButton.setOnClickListener(DebounceClickListener(loginButton, loginAction, 0))
        }
        viewModel.loadInit()
        viewModel.logout.observe(this, CallbackDispatcher(this, 29))
    }

    fun onClickListener(v: View) {
        logDebug("ST--->点击的id", v.id)
        when (v) {
            binding.getCodeText -> {
                val mobile = binding.account.text.toString()
                viewModel.login(mapOf("bizType" to 1,
                    "mobile" to mobile))
                // Focus moves to the code field once the code request is sent.
                binding.captcha.requestFocus()
            }
            binding.textView1 -> {
                RouteNavigator.startActivityPager(this,
                    "浏览器",
                    arrayOf("html" to AppConfig.instance.userAgreementUrl() + "?from=1"))
            }
            binding.textView2 -> {
                RouteNavigator.startActivityPager(this,
                    "浏览器",
                    arrayOf("html" to AppConfig.instance.userPrivacyUrl() + "?from=1"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled and cleared here, so no pending tick reaches a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
