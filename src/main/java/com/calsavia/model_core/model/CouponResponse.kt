/*
 * Same BaseResponse fields as CommonResponse, but data is typed as CouponData.
 */
package com.calsavia.model_core.model

data class CouponResponse(
    override val code: Int,
    val data: CouponData,
    override val msg: String,
    override val time: String
):BaseResponse()
