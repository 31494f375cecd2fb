/*
 * Holds key pair, security token, bucket, endpoint, path and region, with policy and signature
 * typed Any.
 */
package com.calsavia.model_core.model

data class OSSIdentifyingData(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucketName: String,
    val endpoint: String,
    val path: String,
    val policy: Any,
    val regionId: String,
    val securityToken: String,
    val signature: Any

)
