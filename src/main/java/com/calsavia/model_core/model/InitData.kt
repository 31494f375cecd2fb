/*
 * Holds update and version details, index menus, agreement and policy ids, and a download link
 * with its file size as one immutable value; every field must be given at construction.
 */
package com.calsavia.model_core.model

data class InitData(
    val alertUpdate: Boolean,
    val appIndexMenus: List<AppIndexMenu>,
    val appNewestVersion: String,
    val appNewestVersionCode: Int,
    val desc: String,
    val userAgreementId: Int,
    val privacyPolicyId: Int,
    val apkFileSize: Long,
    val downloadUrl: String,
    val forcedUpdate: Boolean
)
