package com.calsavia.blj.imagepicker.camera

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.camera.ActivityCameraBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * In-app camera: hosts the navigation graph (camera -> gallery / video viewer) in its fragment
 * container.
 */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCameraBinding.inflate(layoutInflater).root)
    }

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"

        /** A new file in baseFolder named by the current time, e.g. 2024-05-01-10-20-30-123.jpg. */
        fun createFile(baseFolder: File, extension: String): File =
            File(baseFolder, SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis()) + extension)

        /** Where photos and videos are saved: the app's external media folder, else its files folder. */
        fun getOutputDirectory(context: Context): File {
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let { File(it, "camera").apply { mkdirs() } }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else context.filesDir
        }
    }
}
