/*
 * Response type overriding BaseResponse's code, msg and time, with a non-null
 * PushStoreListByDayData payload.
 */
package com.calsavia.model_core.model

data class MorningRightResponse(
    override val code: Int,
    val data: PushStoreListByDayData,
    override val msg: String,
    override val time: String
) : BaseResponse()
