/*
 * Immutable category record like Category, but with attachType, sort and sortDesc and ChildrenXX
 * children, and without brandId, industryId, labelType, relateType or source.
 */
package com.calsavia.model_core.model

/**
 * Generated equality compares all twenty-two properties, including the children list.
 */
data class CategoryX(
    val attachType: Int,
    val brandmkId: Int,
    val children: List<ChildrenXX>,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val delFlag: Int,
    val id: Int,
    val level: Int,
    val name: String,
    val num: Int,
    val parentId: Int,
    val parentName: String,
    val path: String,
    val remark: String,
    val sort: String,
    val sortDesc: String,
    val status: Int,
    val storeId: Int,
    val type: Int,
    val updateBy: Int,
    val updateTime: String
)
