/*
 * Carries one version record: version name, numeric code, title, creation time, forced-update flag
 * and OS type.
 */
package com.calsavia.model_core.model

data class VersionListData(
    val appVersion: String,
    val appVersionCode: Int,
    val appVersionTitle: String,
    val createTime: String,
    val forcedUpdateFlag: Int,
    val id: Int,
    val osType: Int,
    val osTypeDesc: String
)
