package app.download

/**
 * The address of the file the H5 page asked to download (JS downloadFile / urlSaveToLocal); it is
 * kept here while the storage permission is asked for.
 */
object DownloadConfig {
    var downloadUrl: String? = null
}
