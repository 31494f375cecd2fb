/*
 * Holds only the user type string for a tryout-expiry alert.
 */
package com.calsavia.model_core.model

data class TryoutExpireAlert(
    val userType: String
)
