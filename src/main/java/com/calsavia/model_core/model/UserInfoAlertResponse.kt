/*
 * Wraps UserInfoAlertData with the BaseResponse code, msg and time overrides, plus a separate suc
 * Boolean.
 */
package com.calsavia.model_core.model

data class UserInfoAlertResponse(
    override val code: Int,
    val data: UserInfoAlertData,
    override val msg: String,
    val suc: Boolean,
    override val time: String
): BaseResponse()
