/*
 * Same fields and types as Street, including the integer distance.
 */
package com.calsavia.model_core.model

data class Town(
    val _dir_desc: String,
    val _distance: Int,
    val id: String,
    val location: LocationXXXXXX,
    val title: String
)
