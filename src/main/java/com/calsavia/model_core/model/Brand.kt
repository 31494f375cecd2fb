/*
 * Immutable data class with fourteen non-null fields and no defaults, so every value must be
 * supplied. Generated equality and hashCode use all fourteen.
 */
package com.calsavia.model_core.model

data class Brand (
    val createBy: Int,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val logoUri: String,
    val materialCnt: Int,
    val materialStatus: Int,
    val name: String,
    val remark: String,
    val status: Int,
    val storeCnt: Int,
    val subjectName: String,
    val updateBy: Int,
    val updateTime: String
)
