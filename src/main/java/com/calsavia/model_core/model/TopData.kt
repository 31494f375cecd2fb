/*
 * Holds customer, share and visit counts, each paired with a comparison value.
 */
package com.calsavia.model_core.model

data class TopData(
    val customerCount: Int,
    val customerCountCompare: Int,
    val shareCount: Int,
    val shareCountCompare: Int,
    val visitCount: Int,
    val visitCountCompare: Int
)
