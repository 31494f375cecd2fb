/*
 * Groups every alert payload for one user along with two user id strings.
 */
package com.calsavia.model_core.model

data class UserInfoAlertData(
    val appBljUserId: String,
    val expireAlert: ExpireAlert,
    val levelupAlert: LevelupAlert,
    val privacyPolicyAlert: UserAgreementAlert?,
    val tryoutAlert: LevelupAlert,
    val tryoutExpireAlert: TryoutExpireAlert,
    val userAgreementAlert: UserAgreementAlert?,
    val userId: String,
    val userGuideAlert: Boolean

)
