/*
 * Immutable id and name pair, compared by value as a data class.
 */
package com.calsavia.model_core.model

data class Goods(
    val id: Int,
    val name: String
)
