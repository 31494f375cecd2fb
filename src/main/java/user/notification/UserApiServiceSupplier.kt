/*
 * Supplier for the settings request: each call creates the Retrofit user service and returns its
 * update flow for the current settingsByKey map.
 */
package user.notification

import app.api.UserApiService
import app.net.request.ApiClient
import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow

class UserApiServiceSupplier(
    private val viewModel: NotificationViewModel,
): () -> Flow<CommonResponse> {
    override fun invoke(): Flow<CommonResponse> {
        val s = ApiClient.retrofit.create(UserApiService::class.java)
        return s.updateUserSetting(viewModel.settingsByKey)
    }
}
