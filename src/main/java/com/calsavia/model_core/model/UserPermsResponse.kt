/*
 * Pairs the BaseResponse code, msg and time with a non-null list of UserPermsData.
 */
package com.calsavia.model_core.model

data class UserPermsResponse(
    override val code: Int,
    val data: List<UserPermsData>,
    override val msg: String,
    override val time: String
) : BaseResponse()
