package app.download

import android.net.Uri

/**
 * What a download reports: progress (0.0 to 1.0; -1.0 when the size is unknown), failure, or the
 * saved file.
 */
sealed class DownloadEvent {
    class Progress(val progress: Double) : DownloadEvent()
    class Failure(val error: Throwable) : DownloadEvent()
    class Success(val uri: Uri) : DownloadEvent()
}
