/*
 * Pairs a message type code with its count as an immutable value.
 */
package com.calsavia.model_core.model

data class MsgData(
    val num: Int,
    val type: Int
)
