package device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.AudioStats
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recorder
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.PreviewView
import androidx.core.util.Consumer
import camera.CaptureDevice
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import server.clipMp4

/**
 * Stands in for the phone's camera (a device that isn't here) as the QR scan opens it
 * (ScanCamera.Device): it is pointed at a [picture], which its preview shows, and every 50 ms it
 * hands the scan's analyzer a frame of that picture as a YUV_420_888 image (each pixel's
 * luminance, grey chroma). While a frame is still being analysed the next is dropped, as CameraX's
 * keep-only-latest analysis does. It has no torch, zoom or focus controls.
 *
 * It is also the camera of the in-app camera screen (camera.CaptureDevice, CameraFragment.device):
 * a photo is [picture] saved as the JPEG file the capture names (mirrored when asked, as for the
 * front lens); a recording writes an MP4 file as long as it ran (the server stand-in's clipMp4: a
 * file type box and a movie header, no tracks) when it stops, with CameraX's Start and Finalize
 * events to the listener.
 */
object PictureCamera : ScanCamera.Device, CaptureDevice {

    /** What the camera is pointed at; null shows and hands out nothing. */
    @Volatile
    var picture: Bitmap? = null

    /** The frames handed to analyzers so far. */
    val frames = AtomicInteger()

    override fun open(
        activity: ComponentActivity, previewView: PreviewView, executor: Executor,
        analyzer: ImageAnalysis.Analyzer, opened: Consumer<Camera?>
    ): Runnable {
        val preview = preview(activity)
        previewView.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        opened.accept(null)
        val busy = AtomicBoolean()
        val shutter = Executors.newSingleThreadScheduledExecutor { Thread(it, "picture-camera").apply { isDaemon = true } }
        shutter.scheduleWithFixedDelay({
            val shown = picture
            if (shown != null && busy.compareAndSet(false, true)) {
                val frame = Frame(shown) { busy.set(false) }
                executor.execute {
                    frames.incrementAndGet()
                    analyzer.analyze(frame)
                }
            }
        }, 0, 50, TimeUnit.MILLISECONDS)
        return Runnable {
            shutter.shutdownNow()
            previewView.removeView(preview)
        }
    }

    /** A view showing [picture], fitted and centred. */
    private fun preview(context: Context) = object : View(context) {
        override fun onDraw(canvas: Canvas) {
            val shown = picture ?: return
            val scale = minOf(width / shown.width.toFloat(), height / shown.height.toFloat())
            canvas.translate((width - shown.width * scale) / 2, (height - shown.height * scale) / 2)
            canvas.scale(scale, scale)
            canvas.drawBitmap(shown, 0f, 0f, null)
        }
    }

    /** The preview shown in the camera screen, while it is bound. */
    private var shown: View? = null

    override fun bind(
        fragment: CameraFragment, selector: CameraSelector, preview: Preview, capture: ImageCapture,
        video: VideoCapture<Recorder>, bound: Consumer<Camera?>
    ) {
        val previewView = fragment.binding!!.previewView
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = preview(fragment.requireContext()).also {
            previewView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        bound.accept(null)
    }

    override fun takePicture(
        capture: ImageCapture, options: ImageCapture.OutputFileOptions, executor: Executor,
        callback: ImageCapture.OnImageSavedCallback
    ) {
        val taken = picture ?: Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        executor.execute {
            val mirror = Matrix().apply { if (options.metadata.isReversedHorizontal) setScale(-1f, 1f) }
            val photo = Bitmap.createBitmap(taken, 0, 0, taken.width, taken.height, mirror, false)
            options.file!!.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file)))
        }
    }

    override fun start(recording: PendingRecording, executor: Executor, listener: Consumer<VideoRecordEvent>): AutoCloseable {
        val options = PendingRecording::class.java.getMethod("getOutputOptions").invoke(recording) as OutputOptions // the library keeps it to itself
        val file = (options as FileOutputOptions).file
        val began = SystemClock.elapsedRealtime()
        executor.execute { listener.accept(event("start", options, began)) }
        val stopped = AtomicBoolean()
        return AutoCloseable {
            if (stopped.compareAndSet(false, true)) {
                file.writeBytes(clipMp4((SystemClock.elapsedRealtime() - began).toInt()))
                val results = object : OutputResults() {
                    override fun getOutputUri(): Uri = Uri.fromFile(file)
                }
                executor.execute { listener.accept(event("finalize", options, began, results)) }
            }
        }
    }

    /** CameraX's own event [kind] (its factories are the library's own), with the time recorded since [began]. */
    private fun event(kind: String, options: OutputOptions, began: Long, vararg results: OutputResults): VideoRecordEvent {
        fun method(type: Class<*>, name: String, vararg params: Class<*>) = type.getDeclaredMethod(name, *params).apply { isAccessible = true }
        val audio = method(AudioStats::class.java, "of", Int::class.java, Throwable::class.java, Double::class.java, Long::class.java)
            .invoke(null, AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0L)
        val stats = method(RecordingStats::class.java, "of", Long::class.java, Long::class.java, AudioStats::class.java)
            .invoke(null, (SystemClock.elapsedRealtime() - began) * 1_000_000, 0L, audio)
        val params = listOf(OutputOptions::class.java, RecordingStats::class.java) + results.map { OutputResults::class.java }
        return method(VideoRecordEvent::class.java, kind, *params.toTypedArray()).invoke(null, options, stats, *results) as VideoRecordEvent
    }

    /** One frame of [picture]; [closed] runs when the analyzer closes it. */
    private class Frame(picture: Bitmap, private val closed: () -> Unit) : ImageProxy {
        private val w = picture.width
        private val h = picture.height
        private val time = System.nanoTime()
        private var crop = Rect(0, 0, w, h)
        private val planes: Array<ImageProxy.PlaneProxy>

        init {
            val pixels = IntArray(w * h)
            picture.getPixels(pixels, 0, w, 0, 0, w, h)
            val luma = ByteArray(w * h) {
                val p = pixels[it]
                ((299 * (p shr 16 and 0xff) + 587 * (p shr 8 and 0xff) + 114 * (p and 0xff)) / 1000).toByte()
            }
            val chroma = ByteArray(((w + 1) / 2) * ((h + 1) / 2)) { 128.toByte() }
            planes = arrayOf(plane(luma, w), plane(chroma, (w + 1) / 2), plane(chroma.copyOf(), (w + 1) / 2))
        }

        private fun plane(bytes: ByteArray, stride: Int) = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }

        override fun close() = closed()
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, w, h)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = planes
        override fun getImage(): Image? = null
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = time
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}
