/*
 * Opening is asynchronous: the provider future is resolved on the main thread, where preview and
 * analysis are bound to the activity's lifecycle and the camera is handed to opened. The returned
 * Runnable raises closed, so a provider that arrives afterwards binds nothing, and runs unbind,
 * which does nothing until binding has happened.
 */
package com.calsavia.core_qrcode_zxing.zxing

import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * The back camera through CameraX: a preview into the view, and frame analysis that keeps only
 * the latest frame.
 */
object CameraXDevice : ScanCamera.Device {

    override fun open(
        activity: ComponentActivity, previewView: PreviewView, executor: Executor,
        analyzer: ImageAnalysis.Analyzer, opened: Consumer<Camera?>
    ): Runnable {
        var closed = false
        var unbind: () -> Unit = {}
        val future = ProcessCameraProvider.getInstance(activity)
        future.addListener({
            val cameraProvider = try {
                future.get()
            } catch (e: Exception) {
                // If the provider cannot be obtained, opened is never called and the caller's
                // camera stays unset.
                return@addListener
            }
            if (closed) return@addListener
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor, analyzer)
            // Clears every use case bound through this process's provider, such as those of an
            // earlier scan, before binding.
            cameraProvider.unbindAll()
            opened.accept(cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis))
            unbind = { cameraProvider.unbind(preview, analysis) }
        }, ContextCompat.getMainExecutor(activity))
        return Runnable {
            closed = true
            unbind()
        }
    }
}
