/*
 * Supplies, each time it is invoked, a new MessageApi from the shared Retrofit client and its
 * updateMessages flow, sending the stored id under "ids" with type 6.
 */
package com.calsavia.blj.commom.dialog

import api.MessageApi
import app.net.request.ApiClient
import com.calsavia.model_core.model.CommonResponse
import kotlinx.coroutines.flow.Flow

class MessageListFetcher(private val messageId: String) : () -> Flow<CommonResponse> {
    override fun invoke(): Flow<CommonResponse> {
        val api = ApiClient.retrofit.create(MessageApi::class.java)
        return api.updateMessages(mapOf("ids" to messageId, "type" to 6))
    }
}
