/*
 * Holds one filter entry as a value; most fields are fixed when it is built, but parentPosition,
 * viewType, parentName and isSelect are var and can change later.
 */
package com.calsavia.model_core.model

/**
 * As a data class, equals and hashCode include the var fields, so flipping isSelect makes it
 * unequal to an earlier copy; children is List<Any>, so its elements are untyped.
 */
data class IndexFilterItemChildren(
    val brandId: Int,
    var parentPosition : Int,
    var viewType : Int = 0,
    val brandmkId: Int,
    val children: List<Any>,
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
    var parentName : String,
    val path: String,
    val relateType: Int,
    val remark: String,
    val source: Int,
    val status: Int,
    val storeId: Int,
    val type: Int,
    val updateBy: Int,
    var isSelect:Boolean = false,
    val updateTime: String
)
