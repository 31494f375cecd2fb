/*
 * Pairs a list of version records with the code, msg and time fields it overrides from
 * BaseResponse.
 */
package com.calsavia.model_core.model

data class VersionListResponse(override val code: Int, val data: List<VersionListData>, override val msg: String, override val time: String) :
    BaseResponse()
