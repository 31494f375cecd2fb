/*
 * Holds one MorningLeftRow record as an immutable data class: integer ids and flags, text fields
 * and a nested SaleStore list. Instances compare by value and are copied with copy().
 */
package com.calsavia.model_core.model

/**
 * Every property is non-nullable and has no default, so direct construction must supply all
 * thirty-two values.
 */
data class MorningLeftRow(
    val bottom: String,
    val brandAbbreviation: String,
    val brandmkId: Int,
    val clerk: String,
    val cover: String,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val dealerName: String,
    val dealerPhone: String,
    val delFlag: Int,
    val id: Int,
    val isUpdated: Int,
    val logicId: Int,
    val logicSource: Int,
    val mateSource: Int,
    val materialId: String,
    val middle: String,
    val onlineStatus: String,
    val pushStatus: String,
    val pushTime: String,
    val remark: String,
    val saleStoreList: List<SaleStore>,
    val shareContent: String,
    val shareCount: String,
    val showPic: String,
    val sourceId: Int,
    val status: Int,
    val storeCount: Int,
    val storeId: Int,
    val storeName: String,
    val updateBy: Int,
    val updateTime: String
)
