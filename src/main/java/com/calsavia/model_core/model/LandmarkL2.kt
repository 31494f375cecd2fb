/*
 * Same landmark shape as LandmarkL1, except the distance is an Int.
 */
package com.calsavia.model_core.model

data class LandmarkL2(
    val _dir_desc: String,
    val _distance: Int,
    val id: String,
    val location: LocationXXXXXX,
    val title: String
)
