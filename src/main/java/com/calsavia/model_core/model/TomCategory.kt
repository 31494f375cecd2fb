/*
 * Immutable category record with audit fields, a parent id, sort order and child categories.
 */
package com.calsavia.model_core.model

data class TomCategory(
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
    val tomCategory: List<TomCategoryX>,
    val topName: String,
    val updateBy: Int,
    val updateTime: String,
    val useCount: Int
)
