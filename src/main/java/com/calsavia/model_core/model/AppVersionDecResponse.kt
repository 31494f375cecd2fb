/*
 * Response carrying AppVersionDecData, overriding BaseResponse's code, msg and time properties.
 */
package com.calsavia.model_core.model

data class AppVersionDecResponse(
    override val code: Int,
    val data: AppVersionDecData,
    override val msg: String,
    override val time: String
) : BaseResponse()
