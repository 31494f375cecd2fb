/*
 * Wraps one UserInoDetailsData with the code, msg and time overridden from BaseResponse.
 */
package com.calsavia.model_core.model

data class UserInoDetailsResponse(
    override val code: Int,
    val data: UserInoDetailsData,
    override val msg: String,
    override val time: String
) : BaseResponse()
