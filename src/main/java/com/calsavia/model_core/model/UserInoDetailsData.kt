/*
 * Carries one user's profile as the data of UserInoDetailsResponse: identity, roles and permission
 * points, dealer and store links, expiry state and notice settings, with no nullable field.
 */
package com.calsavia.model_core.model

/**
 * Only roleNames and permsData are var, so just those two lists can be replaced after
 * construction; every other field is fixed once built.
 */
data class UserInoDetailsData(
    /**
     * 用户头像
     */
    val avatar: String,
    val birth: String,
    val userId: Long,
    val expire: Boolean,
    val expireDate: String,
    val collectBrand: Boolean,
    val collectIndustry: Boolean,
    val concat: Any,
    val dealerId: Int,
    val roleType: Int,
    val identityId: String,
    val identityType: Int,
    val userTypeLevel: Int,
    val mobile: String,
    val msgNoticeSetting: MsgNoticeSetting,
    /**
     * 角色ID
     */
    val roleIds: List<String>,
    /**
     * 角色名称
     */
    var roleNames: List<String>,
    /**
     * 权限点
     */
    var permsData: List<PermsData>,
    val saleStoreId: Int,
    val salesclerkCnt: Int,
    val sex: Int,
    val shopkeeper: Boolean,
    val collectIndustryAndBrand: Boolean,
    /**
     * 用户姓名
     */
    val userName: String,
    val userTypeDesc: String,
    val userTypeIcon: String,
    val userTypeId: String,
)
