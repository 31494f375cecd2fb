/*
 * Plain holder for an address split from nation down to street number.
 */
package com.calsavia.model_core.model

data class AddressComponent(
    val city: String,
    val district: String,
    val nation: String,
    val province: String,
    val street: String,
    val street_number: String
)
