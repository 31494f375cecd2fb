package login

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ids.LoginJob
import app.ids.PermsRequest
import app.net.request.apiFlow
import app.toast.ToastUtils
import com.calsavia.blj.user.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * Login button: needs the agreement ticked (check box tag 1), an eleven-digit phone and a code,
 * then logs in with the login parameters; the result arrives as LoginState.
 */
class GetCodeAction(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding
        val mobile = binding.accountEdit.text.toString()
        val smsCode = binding.captchaEdit.text.toString()
        if (binding.captchaImage.tag != 1) {
            ToastUtils.show("请阅读并同意用户协议和隐私政策")
            return
        }
        if (mobile.length != 11) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("请输入验证码")
            return
        }
        val viewModel = activity.viewModel
        viewModel.loginParams["mobile"] = mobile
        viewModel.loginParams["smsCode"] = smsCode
        activity.lifecycleScope.launch {
            LoginJob(apiFlow(PermsRequest(viewModel)), activity.lifecycleScope, viewModel).run()
        }
    }
}
