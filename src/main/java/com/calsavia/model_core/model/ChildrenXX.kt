/*
 * Immutable record of twenty-two values; being a data class, its equality, hashing and copy cover
 * all of them.
 */
package com.calsavia.model_core.model

data class ChildrenXX(
    val attachType: Int,
    val brandmkId: Int,
    val children: List<Any>,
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
