/*
 * Describes one permission entry as four strings: desc, key, label and value.
 */
package com.calsavia.model_core.model

data class UserPermsData(
    val desc: String,
    val key: String,
    val label: String,
    val value: String
)
