/*
 * Groups the landmark, street, street number and town reference objects of an address.
 */
package com.calsavia.model_core.model

data class AddressReference(
    val landmark_l1: LandmarkL1,
    val landmark_l2: LandmarkL2,
    val street: Street,
    val street_number: StreetNumber,
    val town: Town
)
