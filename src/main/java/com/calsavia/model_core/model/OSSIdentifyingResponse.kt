package com.calsavia.model_core.model

/**
 *       desc   :获取oss资源访问参数
 */
data class OSSIdentifyingResponse(
    override val code: Int,
    val `data`: OSSIdentifyingData,
    override val msg: String,
    override val time: String
) : BaseResponse()
