/*
 * Pairs a list of ShopBannerData with the code, msg and time fields that BaseResponse declares.
 */
package com.calsavia.model_core.model

data class ShopBannerResponse(
    override val code: Int,
    val data: List<ShopBannerData>,
    override val msg: String,
    override val time: String
) :BaseResponse()
