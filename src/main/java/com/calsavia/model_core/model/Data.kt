/*
 * Immutable user profile with real name, mobile, user id, a list of Identity values and a Boolean
 * flag.
 */
package com.calsavia.model_core.model

/**
 * Fields typed Any are non-null but unshaped, so callers must cast them before use.
 */
data class Data(
    val brandmkInfo: Any,
    val dealerInfo: Any,
    val enterpriseInfo: Any,
    val identityList: List<Identity>,
    val isChgDefPwd: Boolean,
    val mobile: String,
    val openServiceInfos: Any,
    val photo: Any,
    val realName: String,
    val roleIds: Any,
    val roleNames: Any,
    val saleStoreInfo: Any,
    val sectionIds: Any,
    val sectionNames: Any,
    val unActiveSaleStore: Any,
    val userId: String,
    val userPositionTags: Any,
    val wechatUnionId: Any
)
