/*
 * A QR scanning screen built on the library's CaptureActivity that supplies its own layout and a
 * CaptureHelper that beeps and vibrates, with this activity registered as the helper's listener.
 */
package com.calsavia.blj.zxing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calsavia.blj.R
import com.calsavia.core_qrcode_zxing.zxing.CaptureActivity
import com.calsavia.core_qrcode_zxing.zxing.CaptureHelper
import app.context.AppContextHolder

/**
 * describe: 解析二维码的Activity
 **/
class QrCodeCaptureActivity : CaptureActivity() {

    override fun getLayoutId(): Int = R.layout.activity_qrcode_capture

    override fun initCapture() {
        captureHelper = CaptureHelper(this, viewFinder).also {
            it.listener = this
            // If cameraManager is null, the beep and vibration settings are skipped.
            it.cameraManager?.apply {
                playBeep = true
                vibrate = true
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_out_alpha, 2130771987)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_in_alpha, R.anim.anim_out_alpha)
        val title = findViewById<TextView>(R.id.tvTitle)
        val titleBar = findViewById<View>(R.id.llTitleBar)
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        titleBar.setPadding(0, AppContextHolder.statusBarHeight(this), 0, 0)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        title.text = ""
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
