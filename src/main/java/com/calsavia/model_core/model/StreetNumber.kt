/*
 * Same shape as Street, except the distance is a Double.
 */
package com.calsavia.model_core.model

data class StreetNumber(
    val _dir_desc: String,
    val _distance: Double,
    val id: String,
    val location: LocationXXXXXX,
    val title: String
)
