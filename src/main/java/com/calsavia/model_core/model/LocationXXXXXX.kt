/*
 * Immutable pair of Double coordinates, lat and lng, compared by value.
 */
package com.calsavia.model_core.model

data class LocationXXXXXX(
    val lat: Double,
    val lng: Double
)
