package com.calsavia.core_qrcode_zxing.zxing

import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView

/**
 * Joins a capture screen to its scan: the camera preview in [viewFinder], decoding, feedback
 * ([cameraManager]) and the result [listener].
 */
class CaptureHelper(activity: ComponentActivity, viewFinder: PreviewView?) {

    fun interface OnCaptureListener {
        /** Returns true when the result is taken. */
        fun onResultCallback(result: String): Boolean
    }

    var listener: OnCaptureListener? = null
    val cameraManager: ScanCamera? = if (viewFinder != null) ScanCamera(activity) else null
    private val scanView: ScanView? = viewFinder?.let { ScanView(activity, it, cameraManager) }

    init {
        scanView?.listener = ScanController.ScanViewListener { result ->
            listener?.onResultCallback(result.text) ?: false
        }
    }

    fun start() {
        scanView?.start()
    }

    fun release() {
        scanView?.release()
    }
}
