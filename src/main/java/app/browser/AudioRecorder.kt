/*
 * Records microphone audio to one file in the external cache directory, named from the creation
 * time and the format's extension. start() builds, prepares and starts a MediaRecorder held in
 * recorder. stop() stops and releases it, then hands filePath to onStop. If stop() runs while
 * recorder is null, onStop is still invoked with the path.
 */
package app.browser

import android.content.Context
import android.media.MediaRecorder
import java.io.File
import java.io.IOException

class AudioRecorder(context: Context) {
    var recorder: MediaRecorder? = null

    /**
     * AMR_MP3 pairs the .mp3 extension with the AMR_NB encoder in a THREE_GPP container.
     */
    val format: RecordFormat = RecordFormat.AMR_MP3

    /**
     * The path is fixed at construction, so every start() on one instance targets the same file.
     * When externalCacheDir is null, the File is built from the name alone.
     */
    val filePath: String =
        File(
            context.externalCacheDir?.absolutePath,
            "recorder_" + System.currentTimeMillis() + format.ext,
        ).absolutePath

    /**
     * Invoked only when stop() finishes normally; an exception from recorder.stop() propagates
     * after the finally block and skips this callback.
     */
    var onStop: ((String) -> Unit)? = null

    /**
     * Starts recording the microphone into filePath in [format]; an IOException from prepare() is
     * printed and the recorder released, and nothing is recorded then.
     */
    fun start() {
        val mediaRecorder = MediaRecorder()
        recorder = mediaRecorder
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(format.outputFormat)
            mediaRecorder.setAudioEncoder(format.audioEncoder)
            mediaRecorder.setOutputFile(filePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: IOException) {
            e.printStackTrace()
            mediaRecorder.release()
            recorder = null
        }
    }

    fun stop() {
        try {
            recorder?.stop()
        } finally {
            recorder?.release()
            // Cleared once released, so a repeated stop() skips the released recorder.
            recorder = null
        }
        onStop?.invoke(filePath)
    }

    /**
     * 文件格式
     */
    enum class RecordFormat(val ext: String, val audioEncoder: Int, val outputFormat: Int) {
        AAC_M4A(".m4a", MediaRecorder.AudioEncoder.AAC, MediaRecorder.OutputFormat.MPEG_4),
        AAC_AAC(".aac", MediaRecorder.AudioEncoder.AAC, MediaRecorder.OutputFormat.AAC_ADTS),
        AMR_AMR(".amr", MediaRecorder.AudioEncoder.AMR_NB, MediaRecorder.OutputFormat.AMR_NB),
        AMR_MP3(".mp3", MediaRecorder.AudioEncoder.AMR_NB, MediaRecorder.OutputFormat.THREE_GPP),
    }
}
