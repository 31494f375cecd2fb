/*
 * Holds five counts, one each for articles, products, schemes, videos and vr.
 */
package com.calsavia.model_core.model

data class HomeTabCountsData(
    val articleCount: Int,
    val productCount: Int,
    val schemeCount: Int,
    val videoCount: Int,
    val vrCount: Int
)
