/*
 * Immutable holder for one identity entry, with untyped headLogo and parIds fields.
 */
package com.calsavia.model_core.model

data class IdentityItem(
    val headLogo: Any,
    val identityId: String,
    val parIds: Any,
    val status: Int,
    val statusDesc: String,
    val subtitle: List<String>,
    val title: List<String>
)
