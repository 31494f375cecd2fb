/*
 * Holds one category record as read-only values: identity, parent link, path, level, sort order,
 * status, use count and creator and updater fields.
 */
package com.calsavia.model_core.model

/**
 * Being a data class, equality, hashCode and copy take in all eighteen properties, including the
 * tomCategory list.
 */
data class CategoryXX(
    val brandmkId: Int,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val delFlag: Int,
    val id: Int,
    val level: Int,
    val name: String,
    val parentId: Int,
    val path: String,
    val remark: String,
    val sort: Int,
    val status: Int,
    val tomCategory: List<TomCategory>,
    val topName: String,
    val updateBy: Int,
    val updateTime: String,
    val useCount: Int
)
