/*
 * Serializable place record; only id, name and address must be given, the other fields default to
 * zero.
 */
package com.calsavia.model_core.model

import java.io.Serializable

data class LocationInfoBean(
    var source: Int = 0,
    var id: String,
    var name: String,  //地址名称
    var address: String,  //详细地址
    var latitude: Double = 0.0,  //纬度
    var longitude: Double = 0.0,    //经度
    var altitude: Double = 0.0  //海拔
) : Serializable
