package com.calsavia.core_qrcode_zxing.zxing

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.camera.core.Camera
import androidx.camera.core.TorchState

/**
 * The scanner's camera as the screen sees it: the bound CameraX camera (set by ScanView while
 * bound), its torch, and the beep / vibration given when a code is read.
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
        }
        if (vibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
