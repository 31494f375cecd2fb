package app.browser

import android.os.Environment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.download.DownloadEvent
import app.download.DownloadRequest
import app.download.FileDownloader
import com.calsavia.blj.DevelopActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import java.io.File

/** The developer page's test download (a setting, so that a run can point it at another server). */
var testDownloadUrl = "http://imgs-test.example/import-excel-fail/2022-09-02//tmp/347d8195e84e4711990d33bbe2c9b642.xlsx"

suspend fun DevelopActivity.startDownload() {
    // The storage root (/storage/emulated/0 on a phone).
    val req: Flow<DownloadEvent> = FileDownloader.download(testDownloadUrl,
        DownloadRequest(this, File(Environment.getExternalStorageDirectory(), "sbbb.xlsx")))
    // Sharing in the process lifecycle scope ties the download to the process, not this activity.
    // WhileSubscribed stops it once no collector remains.
    val flow: SharedFlow<DownloadEvent> =
        req.shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.WhileSubscribed())
    // A SharedFlow never completes, so this collect suspends until cancelled.
    flow.collect(DownloadProgressCollector)
}
