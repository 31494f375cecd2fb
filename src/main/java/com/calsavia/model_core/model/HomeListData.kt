/*
 * Holds one page of home list rows with its paging numbers and several totals.
 */
package com.calsavia.model_core.model

data class HomeListData(
    val pageNum: Int,
    val pageSize: Int,
    val pageTotal: Int,
    val rows: List<HomeChildListRow>,
    val total: Int,
    val totalCondition: Int,
    val totalReal: Int
)
