/*
 * Holds one node record with parent id and name, path, level, several type codes, audit fields and
 * a nested list of ChildrenX entries.
 */
package com.calsavia.model_core.model

/**
 * Every property is non-nullable and has no default, so each instance needs all twenty-four values
 * when it is built.
 */
data class Children(
    val brandId: Int,
    val brandmkId: Int,
    val children: List<ChildrenX>,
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
