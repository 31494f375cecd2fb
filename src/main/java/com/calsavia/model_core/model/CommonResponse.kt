/*
 * Adds an untyped data payload to the three overridden BaseResponse fields.
 */
package com.calsavia.model_core.model

data class CommonResponse(
    override val code: Int,
    override val msg: String,
    override val time: String,
    val data: Any
):BaseResponse()
