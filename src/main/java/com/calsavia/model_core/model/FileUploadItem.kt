/*
 * Mutable record of one file for upload, with three path strings and optional album name, size,
 * width, height and index.
 */
package com.calsavia.model_core.model

/**
 * As a plain class, instances are equal only when identical.
 */
class FileUploadItem(
    /** 临时路径 */
    var tempFilePath: String = "",
    var sourcePath: String = "",
    var localPath: String = "",
    /** 相册名称 */
    var albumName: String? = "",
    /** 文件大小 */
    var size: Long? = 0L,
    /** 文件宽度 */
    var width: Int? = 0,
    /** 文件高度 */
    var height: Int? = 0,
    /** 自定义字段，下标 */
    var index: Int? = 0
)
