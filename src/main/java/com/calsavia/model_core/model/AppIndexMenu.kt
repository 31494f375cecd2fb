/*
 * Immutable menu entry with key, label, URL and normal and selected styling.
 */
package com.calsavia.model_core.model

data class AppIndexMenu(
    val icon: String,
    val iconSel: String,
    val key: String,
    val label: String,
    val labelColor: String,
    val labelColorSel: String,
    val url: String
)
