/*
 * Perms over a start/end window; mutable alertType defaults to 1.
 */
package com.calsavia.model_core.model

data class LevelupAlert(
    val endTime: String,
    val perms: List<Perm>,
    val startTime: String,
    val userType: String,
    var alertType: Int = 1
)
