package camera

import android.content.Intent
import android.hardware.Camera
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Define callback that will be triggered after a photo has been taken and saved to disk */
class PhotoCaptureCallback(private val photoFile: File, private val fragment: CameraFragment) :
        ImageCapture.OnImageSavedCallback {

    /**
     * A failure is only logged; nothing is shown and nothing is navigated.
     */
    override fun onError(exception: ImageCaptureException) {
        Log.e("CameraFragment", "Photo capture failed: ${exception.message}", exception)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Falls back to the file's own URI when the result carries none.
        val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
        Log.d("CameraFragment", "Photo capture succeeded: $savedUri")

        // Open the photo screen on the main thread
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Navigation happens only on API 23 and up. The launch is tied to the view lifecycle,
            // so it is dropped if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = PhotoSavedContinuation(fragment))
        }

        // Compatibility signal for API 23 and below devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fragment.requireActivity().sendBroadcast(Intent(Camera.ACTION_NEW_PICTURE, savedUri))
        }

        // If the folder selected is an external media directory, this is unnecessary
        // but otherwise other apps will not be able to access our images unless we
        // scan them using [MediaScannerConnection]
        val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(savedUri.toFile().extension)
        // toFile accepts only file URIs and throws otherwise. The mime type is null for an unknown
        // extension.
        MediaScannerConnection.scanFile(
                fragment.context, arrayOf(savedUri.toFile().absolutePath), arrayOf(mimeType)
        ) { _, uri ->
            Log.d("CameraFragment", "Image capture scanned into media store: $uri")
        }
    }

    /** Navigates to the photo screen for the output directory. */
    class PhotoSavedContinuation constructor(private val fragment: CameraFragment) :
        suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // Passes the whole output directory path, not the saved file.
            fragment.findNavController().navigate(PhotoDirections(fragment.outputDirectory.absolutePath))
        }
    }
}
