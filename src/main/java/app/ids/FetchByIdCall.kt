/*
 * Callable that returns the user API's fetchById flow for the stored id, sent in a map under key
 * "id".
 */
package app.ids

import app.net.api.UserApi
import app.net.request.ApiClient
import kotlinx.coroutines.flow.Flow

class FetchByIdCall(
    private val id: Int,
) : () -> Flow<Any> {
    override fun invoke(): Flow<Any> {
        val api = ApiClient.retrofit.create(UserApi::class.java)
        val params = mapOf("id" to id)
        return api.fetchById(params)
    }
}
