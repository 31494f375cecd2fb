/*
 * A titled group of album entries in which both title and list can be reassigned.
 */
package com.calsavia.model_core.model

data class AlbumListBean(
    var title: String,
    var list: List<AlbumItemBean>,
)
