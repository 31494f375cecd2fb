/*
 * Immutable article record: title, content, cover and share text alongside status, source and
 * audit fields.
 */
package com.calsavia.model_core.model

/**
 * No property has a default, so the constructor takes all 21 arguments.
 */
data class Article(
    val categoryId: Int,
    val content: String,
    val cover: String,
    val createBy: Int,
    val createTime: String,
    val delFlag: Int,
    val detailsContent: String,
    val id: Int,
    val mateSource: Int,
    val materialId: String,
    val origin: Int,
    val reduceStatus: Int,
    val remark: String,
    val salesGist: String,
    val shareText: String,
    val sourceId: Int,
    val status: Int,
    val title: String,
    val updateBy: Int,
    val updateTime: String,
    val word: String
)
