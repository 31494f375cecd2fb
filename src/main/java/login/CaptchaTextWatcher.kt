package login

import android.text.Editable
import android.text.TextWatcher
import com.calsavia.blj.user.login.LoginActivity

/**
 * Keeps the login parameters' SMS code in step with the code field.
 */
class CaptchaTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.loginParams["smsCode"] = s?.toString() ?: ""
    }
}
