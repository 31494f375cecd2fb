/*
 * Holds one scheme record as an immutable value: text and integer codes for content, status,
 * ownership and timestamps, plus nested lists of Brand and CategoryXX values and an untyped goods
 * list.
 */
package com.calsavia.model_core.model

/**
 * Kotlin generates equals, hashCode, copy and componentN from every constructor field, and none of
 * the fields accepts null.
 */
data class Scheme(
    val alertStatus: String,
    val brandIds: String,
    val brandLibrarySource: Int,
    val brandList: List<Brand>,
    val brandmkId: Int,
    val categoryIds: String,
    val categoryList: List<CategoryXX>,
    val content: String,
    val cover: String,
    val createBy: Int,
    val createTime: String,
    val dealerId: Int,
    val delFlag: Int,
    val detailsContent: String,
    val goodsIds: String,
    val goodsList: List<Any>,
    val id: Int,
    val impStatus: Int,
    val impStore: Int,
    val isRemind: String,
    val mateSource: Int,
    val materialId: String,
    val moduleId: Int,
    val origin: Int,
    val publishStatus: Int,
    val publishTime: String,
    val remark: String,
    val salesGist: String,
    val sourceId: Int,
    val status: Int,
    val storeId: Int,
    val style: String,
    val title: String,
    val updateBy: Int,
    val updateTime: String,
    val word: String
)
