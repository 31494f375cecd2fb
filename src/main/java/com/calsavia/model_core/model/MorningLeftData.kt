/*
 * One page of MorningLeftRow entries, with page number, page size, page total and three separate
 * totals.
 */
package com.calsavia.model_core.model

data class MorningLeftData(
    val pageNum: Int,
    val pageSize: Int,
    val pageTotal: Int,
    val rows: List<MorningLeftRow>,
    val total: Int,
    val totalCondition: Int,
    val totalReal: Int
)
