/*
 * Groups IdentityItem entries under a title, with identityType, sectionType and userSectionId
 * values.
 */
package com.calsavia.model_core.model

data class Identity(
    val groupTitle: String,
    val identityItemList: List<IdentityItem>,
    val identityType: Int,
    val sectionType: Int,
    val userSectionId: List<String>
)
