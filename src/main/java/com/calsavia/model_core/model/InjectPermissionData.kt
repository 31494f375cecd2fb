/*
 * Payload of InjectPermissionBean: a customer flag and a qrcode string.
 */
package com.calsavia.model_core.model

data class InjectPermissionData(
    val customer: Boolean,
    val qrcode: String
)
