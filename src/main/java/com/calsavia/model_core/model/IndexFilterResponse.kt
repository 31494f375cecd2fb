/*
 * Pairs a VideoAttachData payload with the code, msg and time values it overrides from
 * BaseResponse.
 */
package com.calsavia.model_core.model

data class IndexFilterResponse(
    override val code: Int,
    val data: VideoAttachData,
    override val msg: String,
    override val time: String
) : BaseResponse()
