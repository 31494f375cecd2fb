/*
 * Init payload plus the code, msg and time fields overridden from BaseResponse.
 */
package com.calsavia.model_core.model

data class InitResponse(
    override val code: Int,
    val data: InitData,
    override val msg: String,
    override val time: String
) : BaseResponse()
