/*
 * Immutable value for one shop banner: image URL, id, target page URL and title.
 */
package com.calsavia.model_core.model

data class ShopBannerData(
    val bannerUrl: String,
    val id: Int,
    val pageUrl: String,
    val title: String
)
