/*
 * Supplies BaseResponse's code, msg and time, and adds a list of MsgData entries.
 */
package com.calsavia.model_core.model

data class MsgResponse(
    override val code: Int,
    val data: List<MsgData>,
    override val msg: String,
    override val time: String
) : BaseResponse()
