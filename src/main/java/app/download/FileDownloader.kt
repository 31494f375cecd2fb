package app.download

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Downloads a URL into a file with OkHttp, reporting progress and the result as [DownloadEvent]s.
 */
object FileDownloader {

    private val client by lazy { OkHttpClient() }

    /**
     * Nothing happens until the flow is collected. The request runs on IO; any error (also a null
     * or empty [url], or a non-2xx answer) is emitted as [DownloadEvent.Failure].
     */
    fun download(url: String?, request: DownloadRequest): Flow<DownloadEvent> = flow {
        require(!url.isNullOrEmpty()) { "no download url" }
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("download failed: HTTP ${it.code}")
            val body = it.body ?: throw IOException("download failed: empty body")
            val total = body.contentLength()
            request.file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                request.file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    var done = 0L
                    while (input.read(buffer).also { n -> read = n } != -1) {
                        output.write(buffer, 0, read)
                        done += read
                        emit(DownloadEvent.Progress(if (total > 0) done.toDouble() / total else -1.0))
                    }
                }
            }
        }
        emit(DownloadEvent.Success(Uri.fromFile(request.file)))
    }.catch { emit(DownloadEvent.Failure(it)) }
        .flowOn(Dispatchers.IO)
}
