/*
 * Pairs tab counts data with the code, msg and time fields that override BaseResponse.
 */
package com.calsavia.model_core.model

data class HomeTabCountsResponse(
    override val code: Int,
    val data: HomeTabCountsData,
    override val msg: String,
    override val time: String
):BaseResponse()
