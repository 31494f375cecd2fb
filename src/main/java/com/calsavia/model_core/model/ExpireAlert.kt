/*
 * Immutable holder for one non-null user type string, compared by value.
 */
package com.calsavia.model_core.model

data class ExpireAlert(
    val userType: String
)
