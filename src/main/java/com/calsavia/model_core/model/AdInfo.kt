/*
 * Region record holding nation, province, city and district names, their codes and a location.
 */
package com.calsavia.model_core.model

data class AdInfo(
    val adcode: String,
    val city: String,
    val city_code: String,
    val district: String,
    val location: LocationXXXXXX,
    val name: String,
    val nation: String,
    val nation_code: String,
    val province: String
)
