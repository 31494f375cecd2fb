/*
 * Permission message pairing type and acceptType with its InjectPermissionData.
 */
package com.calsavia.model_core.model

data class InjectPermissionBean(
    val acceptType: String,
    val `data`: InjectPermissionData,
    val type: String
)
