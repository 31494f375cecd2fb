/*
 * Immutable record of a street entry: id, title, location and integer distance.
 */
package com.calsavia.model_core.model

data class Street(
    val _dir_desc: String,
    val _distance: Int,
    val id: String,
    val location: LocationXXXXXX,
    val title: String
)
