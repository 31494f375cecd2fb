/*
 * Album entry in which every field has a default and only tempFilePath can be reassigned.
 */
package com.calsavia.model_core.model

data class AlbumItemBean(
    var tempFilePath: String = "",
    val albumName: String = "",
    val size: String = "",
    val width: Int = 0,
    val height: Int = 0
)
