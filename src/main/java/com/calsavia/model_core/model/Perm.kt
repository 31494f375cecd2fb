/*
 * Four string fields; equal only to another Perm with all four matching.
 */
package com.calsavia.model_core.model

data class Perm(
    val desc: String,
    val key: String,
    val label: String,
    val value: String
)
