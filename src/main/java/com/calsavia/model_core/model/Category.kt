/*
 * Immutable category record holding ownership ids, audit fields and a nested children list beside
 * parentId, level and path.
 */
package com.calsavia.model_core.model

/**
 * Each property is non-null with no default, so every value must be given at construction.
 */
data class Category(
    val brandId: Int,
    val brandmkId: Int,
    val children: List<Children>,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val delFlag: Int,
    val id: Int,
    val industryId: Int,
    val labelType: Int,
    val level: Int,
    val name: String,
    val num: Int,
    val parentId: Int,
    val parentName: String,
    val path: String,
    val relateType: Int,
    val remark: String,
    val source: Int,
    val status: Int,
    val storeId: Int,
    val type: Int,
    val updateBy: Int,
    val updateTime: String
)
