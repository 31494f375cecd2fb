package com.calsavia.core_qrcode_zxing.zxing

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.view.PreviewView
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * The scanner's camera as the screen sees it: the bound CameraX camera (set by ScanView while
 * bound), its torch, and the beep / vibration given when a code is read. The camera device itself
 * is [device].
 */
class ScanCamera(private val context: Context) {
    @JvmField
    var camera: Camera? = null
    var playBeep = false
    var vibrate = false

    fun isTorchOn(): Boolean = camera?.cameraInfo?.torchState?.value == TorchState.ON

    fun onResult() {
        if (playBeep) {
            val tone = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
            Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 150)
        }
        if (vibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /** The phone's camera as a scan opens it. */
    interface Device {
        /**
         * Shows the back camera in [previewView] and hands each frame to [analyzer] on [executor],
         * while [activity] lives; [opened] gets the camera bound (null when it has no CameraX
         * controls). Returns what closes this preview and its frames.
         */
        fun open(
            activity: ComponentActivity, previewView: PreviewView, executor: Executor,
            analyzer: ImageAnalysis.Analyzer, opened: Consumer<Camera?>
        ): Runnable
    }

    companion object {
        /** The camera that scans open: CameraX's back camera, unless the phone is given another. */
        @JvmField
        var device: Device = CameraXDevice
    }
}
