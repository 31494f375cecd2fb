/*
 * Login payload pairing a token string with its UserInoDetailsData.
 */
package com.calsavia.model_core.model

data class LoginData(
    val token: String,
    val userInfo: UserInoDetailsData
)
