/*
 * Response whose payload is one integer, plus BaseResponse's code, msg and time.
 */
package com.calsavia.model_core.model

data class IndexBottomFloatResponse(
    override val code: Int,
    val data: Int,
    override val msg: String,
    override val time: String
) : BaseResponse()
