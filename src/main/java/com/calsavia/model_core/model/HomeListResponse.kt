package com.calsavia.model_core.model

/**
 * 首页列表返回结构
 */
data class HomeListResponse(
    override val code: Int,
    val data: HomeListData,
    override val msg: String,
    override val time: String
):BaseResponse()
