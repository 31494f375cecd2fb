package user.notification

import app.api.UserApiService
import app.net.request.ApiClient

class UserApiServiceSupplier(
    private val viewModel: NotificationViewModel,
): () -> Any {
    /**
     * Reads settingsByKey when invoked, not when constructed; builds a service each call.
     */
    override fun invoke(): Any {
        val s = ApiClient.retrofit.create(UserApiService::class.java)
        return s.updateUserSetting(viewModel.settingsByKey)
    }
}
