/*
 * Mutable record whose fields all have defaults. Each instance starts with its own empty listItem,
 * and totalItemSelect is not derived from it.
 */
package com.calsavia.model_core.model

data class BigFilterItem(
    var name: String = "",
    var id: Int = 0,
    var totalItemSelect: Int = 0,
    var isSelected: Boolean = false,
    var listItem: MutableList<FilterItem> = mutableListOf()
)
