/*
 * Immutable version record with name, numeric code, download URL, APK size, description and an
 * integer forced-update flag.
 */
package com.calsavia.model_core.model

data class AppVersionDecData(
    val androidAPKSize: Int,
    val appVersion: String,
    val appVersionCode: Int,
    val appVersionTitle: String,
    val createTime: String,
    val desc: String,
    val downloadUrl: String,
    val forcedUpdateFlag: Int,
    val id: Int,
    val osType: Int
)
