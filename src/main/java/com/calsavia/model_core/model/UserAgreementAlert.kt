/*
 * Holds the id, title and content strings shared by the user-agreement and privacy-policy alerts.
 */
package com.calsavia.model_core.model

data class UserAgreementAlert(
    val content: String,
    val id: String,
    val title: String
)
