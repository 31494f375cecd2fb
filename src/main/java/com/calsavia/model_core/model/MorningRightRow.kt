/*
 * Immutable record for one content entry, bundling its text, title, cover, image and video lists,
 * and its creator, update and publish details.
 */
package com.calsavia.model_core.model

/**
 * Only articles may be null; industry and relationIds hold untyped elements that callers must cast
 * themselves.
 */
data class MorningRightRow(
    val articles: List<Article>?,
    val content: String,
    val contentTitle: String,
    val contentType: Int,
    val cover: String,
    val createBy: Int,
    val createTime: String,
    val delFlag: Int,
    val fromId: Int,
    val id: Int,
    val industry: List<Any>,
    val isUpdated: Int,
    val mateSource: Int,
    val materialId: String,
    val pics: List<String>,
    val publishTime: String,
    val pushDate: String,
    val relateType: Int,
    val relationIds: List<Any>,
    val salesGist: String,
    val sourceId: Int,
    val status: Int,
    val title: String,
    val updateBy: Int,
    val updateTime: String,
    val videos: List<Video>,
    val word: String
)
