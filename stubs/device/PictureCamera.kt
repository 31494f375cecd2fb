package device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.PreviewView
import androidx.core.util.Consumer
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stands in for the phone's camera (a device that isn't here) as the QR scan opens it
 * (ScanCamera.Device): it is pointed at a [picture], which its preview shows, and every 50 ms it
 * hands the scan's analyzer a frame of that picture as a YUV_420_888 image (each pixel's
 * luminance, grey chroma). While a frame is still being analysed the next is dropped, as CameraX's
 * keep-only-latest analysis does. It has no torch, zoom or focus controls.
 */
object PictureCamera : ScanCamera.Device {

    /** What the camera is pointed at; null shows and hands out nothing. */
    @Volatile
    var picture: Bitmap? = null

    /** The frames handed to analyzers so far. */
    val frames = AtomicInteger()

    override fun open(
        activity: ComponentActivity, previewView: PreviewView, executor: Executor,
        analyzer: ImageAnalysis.Analyzer, opened: Consumer<Camera?>
    ): Runnable {
        val preview = object : View(activity) {
            override fun onDraw(canvas: Canvas) {
                val shown = picture ?: return
                val scale = minOf(width / shown.width.toFloat(), height / shown.height.toFloat())
                canvas.translate((width - shown.width * scale) / 2, (height - shown.height * scale) / 2)
                canvas.scale(scale, scale)
                canvas.drawBitmap(shown, 0f, 0f, null)
            }
        }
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
