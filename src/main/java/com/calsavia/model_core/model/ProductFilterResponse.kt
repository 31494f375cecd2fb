/*
 * Pairs ProductFilterData with code, msg and time overridden from BaseResponse.
 */
package com.calsavia.model_core.model

data class ProductFilterResponse(
    override val code: Int,
    val data: ProductFilterData,
    override val msg: String,
    override val time: String
):BaseResponse()
