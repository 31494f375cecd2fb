/*
 * Location reply holding status, message, request_id and a Result payload.
 */
package com.calsavia.model_core.model

data class LocationResponse(
    val message: String,
    val request_id: String,
    val result: Result,
    val status: Int
)
