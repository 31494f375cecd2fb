/*
 * Groups the attribute and category filter lists with three integer fields.
 */
package com.calsavia.model_core.model

data class ProductFilterData(
    val attrList: List<IndexFilterItem>,
    val categoryList: List<IndexFilterItem>,
    val showAttr: Int,
    val storeCreate: Int,
    val unReadNum: Int
)
