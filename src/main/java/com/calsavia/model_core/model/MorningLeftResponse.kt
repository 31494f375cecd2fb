/*
 * Wraps MorningLeftData alongside the code, msg and time overridden from BaseResponse.
 */
package com.calsavia.model_core.model

data class MorningLeftResponse(
    override val code: Int,
    val data: MorningLeftData,
    override val msg: String,
    override val time: String
) : BaseResponse()
