/*
 * Menu reply holding BaseResponse fields, a suc flag and a MenuDynamicData list.
 */
package com.calsavia.model_core.model

data class MenuDynamicResponse(
    override val code: Int,
    val data: List<MenuDynamicData>,
    override val msg: String,
    val suc: Boolean,
    override val time: String
) : BaseResponse()
