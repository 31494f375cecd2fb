/*
 * Login reply that overrides code, msg and time from BaseResponse and adds LoginData.
 */
package com.calsavia.model_core.model

data class LoginResponse(
    override val code: Int,
    val data: LoginData,
    override val msg: String,
    override val time: String
) : BaseResponse()
