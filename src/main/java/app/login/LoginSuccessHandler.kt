package app.login

import app.context.AppContextHolder
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.LoginResponse
import com.google.gson.Gson

/**
 * Logged in: keeps the token, the login data and the phone (prefilled next time), then asks for
 * the user's details and permissions; the result arrives as UserDetailsState.
 */
class LoginSuccessHandler(private val activity: LoginActivity) : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        val context = AppContextHolder.inst
        AppContextHolder.putPreference("token_file", context, "token", response.data.token)
        AppContextHolder.putPreference("mine_info_file", context, "mine_info", Gson().toJson(response.data))
        AppContextHolder.putPreference("profile_phone", context, "phone",
            activity.binding.accountEdit.text.toString())
        activity.viewModel.userInfoDetail()
    }
}
