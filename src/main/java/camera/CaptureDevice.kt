package camera

import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import java.util.concurrent.Executor

/**
 * The phone's camera as the camera screen uses it: preview, photo and video capture for a lens.
 * On a phone it is CameraX ([CameraXCapture]); CameraFragment.device may name another.
 */
interface CaptureDevice {
    /** Binds [preview], [capture] and [video] for [selector] to [fragment]'s view; [bound] gets the camera (null: no CameraX controls). */
    fun bind(
        fragment: CameraFragment, selector: CameraSelector, preview: Preview, capture: ImageCapture,
        video: VideoCapture<Recorder>, bound: Consumer<Camera?>
    )

    /** Takes a picture into [options]' file and reports it to [callback] on [executor]. */
    fun takePicture(capture: ImageCapture, options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback)

    /** Starts [recording]; its events go to [listener] on [executor]. Closing it stops it. */
    fun start(recording: PendingRecording, executor: Executor, listener: Consumer<VideoRecordEvent>): AutoCloseable
}

/** A recording (CameraX's Recording or another) stops as it closes. */
fun AutoCloseable.stop() = close()

/** The phone's cameras through CameraX. */
object CameraXCapture : CaptureDevice {

    override fun bind(
        fragment: CameraFragment, selector: CameraSelector, preview: Preview, capture: ImageCapture,
        video: VideoCapture<Recorder>, bound: Consumer<Camera?>
    ) {
        val future = ProcessCameraProvider.getInstance(fragment.requireContext())
        future.addListener({
            val provider = future.get()
            try {
                provider.unbindAll()
                bound.accept(provider.bindToLifecycle(fragment.viewLifecycleOwner, selector, preview, capture, video))
            } catch (e: Exception) {
                Log.e("CameraFragment", "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(fragment.requireContext()))
    }

    override fun takePicture(
        capture: ImageCapture, options: ImageCapture.OutputFileOptions, executor: Executor,
        callback: ImageCapture.OnImageSavedCallback
    ) = capture.takePicture(options, executor, callback)

    override fun start(recording: PendingRecording, executor: Executor, listener: Consumer<VideoRecordEvent>): AutoCloseable =
        recording.start(executor, listener)
}
