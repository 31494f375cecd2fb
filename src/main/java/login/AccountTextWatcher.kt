package login

import android.text.Editable
import android.text.TextWatcher
import app.databinding.LoginBinding
import app.helper.ToastUtils
import com.calsavia.blj.user.login.LoginActivity

/**
 * Keeps the login parameters' mobile in step with the phone field, and draws the login button
 * fully red at eleven characters (a quarter-opacity red otherwise), as onCreate does.
 */
class AccountTextWatcher(
    private val activity: LoginActivity,
    private val binding: LoginBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val mobile = s?.toString() ?: ""
        activity.viewModel.loginParams["mobile"] = mobile
        if (mobile.length == 11) {
            binding.loginButton.background = ToastUtils.createDrawable(12f,
                "#FFEA3E4F",
                "#FFEA3E4F",
                0)
        } else {
            binding.loginButton.background = ToastUtils.createDrawable(12f,
                "#40EA3E4F",
                "#40EA3E4F",
                0)
        }
    }
}
