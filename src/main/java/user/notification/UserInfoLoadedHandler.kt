/*
 * Success handler that binds the loaded user details' data into the session.
 */
package user.notification

import app.account.UserSession
import com.calsavia.model_core.model.UserInoDetailsResponse

object UserInfoLoadedHandler: (UserInoDetailsResponse) -> Unit {
    override fun invoke(it: UserInoDetailsResponse) {
        UserSession.bindUserInfo(it.data)
    }
}
