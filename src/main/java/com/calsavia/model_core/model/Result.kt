/*
 * Bundles an address string with its components, reference, formatted variants, location and ad
 * info.
 */
package com.calsavia.model_core.model

data class Result(
    val ad_info: AdInfo,
    val address: String,
    val address_component: AddressComponent,
    val address_reference: AddressReference,
    val formatted_addresses: FormattedAddresses,
    val location: LocationXXXXXX
)
