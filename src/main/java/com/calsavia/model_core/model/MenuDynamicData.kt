/*
 * Dynamic menu entry with an untyped extendJson payload plus key and url strings.
 */
package com.calsavia.model_core.model

data class MenuDynamicData(
    val extendJson: Any,
    val key: String,
    val url: String
)
