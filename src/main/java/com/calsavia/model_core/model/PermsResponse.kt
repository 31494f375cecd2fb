/*
 * Overrides BaseResponse's code, msg and time, adding a PermsData list and a suc flag.
 */
package com.calsavia.model_core.model

data class PermsResponse(
    override val code: Int,
    val `data`: List<PermsData>,
    override val msg: String,
    val suc: Boolean,
    override val time: String
):BaseResponse()
