package com.calsavia.blj.commom.dialog

import api.MessageApi
import app.net.request.ApiClient

class MessageListFetcher(private val messageId: String) : () -> Any? {
    /**
     * Builds the service on every call and returns the raw result.
     */
    override fun invoke(): Any? {
        val api = ApiClient.retrofit.create(MessageApi::class.java)
        return api.updateMessages(mapOf("ids" to messageId, "type" to 6))
    }
}
