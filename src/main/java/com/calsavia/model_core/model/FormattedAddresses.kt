/*
 * Immutable pair of two non-null address strings, recommend and rough.
 */
package com.calsavia.model_core.model

data class FormattedAddresses(
    val recommend: String,
    val rough: String
)
