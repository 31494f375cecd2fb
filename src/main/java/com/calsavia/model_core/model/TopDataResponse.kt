/*
 * Response overriding BaseResponse's code, msg and time, carrying a TopData payload.
 */
package com.calsavia.model_core.model

data class TopDataResponse(
    override val code: Int,
    val data: TopData,
    override val msg: String,
    override val time: String
): BaseResponse()
