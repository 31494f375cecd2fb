package app.login

import android.content.Intent
import app.account.UserSession
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.UserInoDetailsResponse

/**
 * The user's details (with permissions) are bound to the session; then the main screen opens and
 * the login page closes.
 */
class UserDetailsSuccessHandler(private val activity: LoginActivity) : (UserInoDetailsResponse) -> Unit {
    override fun invoke(response: UserInoDetailsResponse) {
        UserSession.bindUserInfo(response.data)
        activity.startActivity(Intent(activity, BljMainActivity::class.java))
        activity.finish()
    }
}
