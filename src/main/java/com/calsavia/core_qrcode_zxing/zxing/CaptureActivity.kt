/*
 * Creation runs in a fixed order: the layout is set, its views are looked up, initCapture builds
 * the helper from the preview view, and only then is the helper's camera read and scanning started
 * or the camera permission requested. A refused or cancelled request ends the screen, and a read
 * code ends it with RESULT_OK. The helper is released before the activity is torn down.
 */
package com.calsavia.core_qrcode_zxing.zxing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.view.listeners.ClickDispatcher
import com.calsavia.blj.R

/**
 * Camera QR-code scanning screen. The layout (getLayoutId) holds a PreviewView `previewView` and
 * may hold a torch button `iv_torch`. A read code is returned as extra [SCAN_RESULT] with
 * RESULT_OK.
 */
abstract class CaptureActivity : AppCompatActivity(), CaptureHelper.OnCaptureListener {

    protected var captureHelper: CaptureHelper? = null
    protected var viewFinder: PreviewView? = null

    @JvmField
    var scanCamera: ScanCamera? = null

    @JvmField
    var flashlightView: View? = null

    abstract fun getLayoutId(): Int

    open fun initCapture() {
        // With a null viewFinder the helper has no camera manager and no scan view, so start and
        // release do nothing.
        captureHelper = CaptureHelper(this, viewFinder).also { it.listener = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        viewFinder = findViewById(R.id.previewView)
        flashlightView = findViewById(R.id.iv_torch)
        // Any kind outside 0..10 is the torch toggle of ClickDispatcher.
        flashlightView?.setOnClickListener(ClickDispatcher(this, TORCH_CLICK))
        initCapture()
        scanCamera = captureHelper?.cameraManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            captureHelper?.start()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureHelper?.start()
            } else {
                finish()
            }
        }
    }

    override fun onResultCallback(result: String): Boolean {
        setResult(Activity.RESULT_OK, Intent().putExtra(SCAN_RESULT, result))
        finish()
        // Returning true tells the scan the result is taken, so it stays stopped.
        return true
    }

    override fun onDestroy() {
        captureHelper?.release()
        super.onDestroy()
    }

    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
        /**
         * Matched in onRequestPermissionsResult to tell this request from others.
         */
        private const val REQUEST_CAMERA = 0x51
        private const val TORCH_CLICK = 11
    }
}
