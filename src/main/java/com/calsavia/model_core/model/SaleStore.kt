package com.calsavia.model_core.model

/**
 * 销售门店
 */
data class SaleStore(
    val activeTime: String,
    val addSource: Int,
    val addSourceCtx: String,
    val address: String,
    val businessLicense: String,
    val city: Int,
    val concatPhone: String,
    val createBy: Int,
    val createTime: String,
    val delFlag: Int,
    val district: Int,
    val id: Int,
    val latitude: Int,
    val logoImage: String,
    val longitude: Int,
    val name: String,
    val onlineStatus: Int,
    val pcdName: String,
    val province: Int,
    val status: Int,
    val updateBy: Int,
    val updateTime: String,
    val userId: Int,
)
