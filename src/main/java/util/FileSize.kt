package util

/**
 * Bytes as megabytes (1 MB = 1024 * 1024 bytes), e.g. 1572864 gives 1.5.
 */
fun convertFileSize(size: Long): Double = size / 1024.0 / 1024.0
