/*
 * Pairs a Data payload with code, msg and time fields that override BaseResponse.
 */
package com.calsavia.model_core.model

data class UserInfoResponse(
    override val code: Int,
    val data: Data,
    override val msg: String,
    override val time: String,
    
): BaseResponse()
