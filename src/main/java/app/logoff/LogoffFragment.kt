/*
 * Hosts the first logoff step: it shows the signed-in user's masked phone number, sends an SMS
 * code on tap, and checks the code once it is typed. Clicks and code input go through
 * SendSmsClickAction and SmsCodeInputListener, which push results into the view model's state. One
 * observer then routes each state to its success and failure handlers. A passed code check moves
 * on to LogoffTipFragment, and a Logoff result logs the user out. The countdown timer is kept here
 * so it can be cancelled with the view.
 */
package app.logoff

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.account.UserSession
import app.net.ApiResult
import app.state.SmsCodeState
import com.calsavia.model_core.model.CommonResponse
import ext.setOnSafeClickListener
import com.calsavia.blj.user.R
import app.databinding.LogoffBinding
import fragments.PermissionFragment
import viewbinding.FragmentViewBindingDelegate

/**
 * 注销页面
 */
class LogoffFragment : PermissionFragment(R.layout.fragment_logoff) {

    val binding: LogoffBinding by FragmentViewBindingDelegate(LogoffBinding::class.java, this)
    val viewModel: LogoffViewModel by viewModels()
    /**
     * Holds the unmasked number sent with SMS requests; it stays empty when no user info is
     * stored, and may be null.
     */
    internal var mobile: String? = ""
    internal var countDownTimer: LogoffCodeTimer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks, which write into the binding, once the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val userinfo = UserSession.getLocalUserInfo()
            userinfo?.let { bind ->
                val phone = bind.mobile ?: ""
                val sb = StringBuilder()
                // Hides the 4th to 7th digit of the phone number
                if (!TextUtils.isEmpty(phone) && phone.length > 6) {
                    // For 13812345678, indices 3 to 6 become stars, giving 138****5678. A number
                    // of six or fewer characters leaves the text empty.
                    for (i in phone.indices) {
                        val c = phone[i]
                        if (i in 3..6) {
                            sb.append('*')
                        } else {
                            sb.append(c)
                        }
                    }
                }
                mobileText.text = sb.toString()
                mobile = bind.mobile
            }
            repostText.setOnSafeClickListener(SendSmsClickAction(this@LogoffFragment))
            verifyCodeView.setOnVCodeCompleteListener(SmsCodeInputListener(this@LogoffFragment))
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SmsCodeState -> (state.data as ApiResult<CommonResponse>).handle(SendCodeSuccessHandler(this), SendCodeFailureHandler)
                is LogoffState.CheckCode -> state.result.handle(LogoffTipNavigator(this), LogoffFailureHandler)
                is LogoffState.Logoff -> state.result.handle(LogoffSuccessHandler(this), LogoffFailureHandler)
            }
        }
        // Back finishes the whole activity instead of popping a fragment.
        addBackCallback(viewLifecycleOwner, ::onBack)
    }

    private fun onBack(): Boolean {
        requireActivity().finish()
        return true
    }

}
