/*
 * Immutable data class with 24 non-null fields and no defaults, so every value must be supplied at
 * construction. Generated equality compares the nested children list of ProductFilterChildren, and
 * copy shares that list rather than cloning it.
 */
package com.calsavia.model_core.model

data class Attr (
    val brandId: Int,
    val brandmkId: Int,
    val children: List<ProductFilterChildren>,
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
