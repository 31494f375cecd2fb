/*
 * Immutable holder for several IndexFilterItem lists and an unread count.
 */
package com.calsavia.model_core.model

data class VideoAttachData(
    val categoryList: List<IndexFilterItem>,
    val unReadNum: Int,
    val rows: List<IndexFilterItem>,
    val attrList: List<IndexFilterItem>,
    val materialVrAttaches: List<IndexFilterItem>
)
