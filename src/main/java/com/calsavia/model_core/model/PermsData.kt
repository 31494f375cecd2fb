/*
 * Element type of PermsResponse.data; all four strings are non-null with no defaults.
 */
package com.calsavia.model_core.model

data class PermsData(
    val desc: String,
    val key: String,
    val label: String,
    val value: String
)
