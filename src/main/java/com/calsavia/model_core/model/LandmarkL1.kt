/*
 * Landmark with title, id, location, direction text and a Double distance.
 */
package com.calsavia.model_core.model

data class LandmarkL1(
    val _dir_desc: String,
    val _distance: Double,
    val id: String,
    val location: LocationXXXXXX,
    val title: String
)
