/*
 * Holds one filter entry that can nest children and tomCategory entries.
 */
package com.calsavia.model_core.model

/**
 * isSelected, children, name and totalItemSelect are var, so they can be changed in place, and
 * that also changes the data class's equals and hashCode. isSelected defaults to false.
 */
data class IndexFilterItem(
    val brandId: Int,
    var isSelected: Boolean = false,
    val brandmkId: Int,
    var children: List<IndexFilterItemChildren>,
    val tomCategory: List<IndexFilterItemChildren>,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val delFlag: Int,
    val id: Int,
    val industryId: Int,
    val labelType: Int,
    val level: Int,
    var name: String,
    var totalItemSelect: Int,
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
