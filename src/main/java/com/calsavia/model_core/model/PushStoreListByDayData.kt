/*
 * Holds one page of MorningRightRow rows with paging fields and three separate totals.
 */
package com.calsavia.model_core.model

data class PushStoreListByDayData(
    val pageNum: Int,
    val pageSize: Int,
    val pageTotal: Int,
    val rows: List<MorningRightRow>,
    val total: Int,
    val totalCondition: Int,
    val totalReal: Int
)
