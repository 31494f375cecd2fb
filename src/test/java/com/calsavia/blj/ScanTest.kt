/*
 * Drives the QR scan flow a web page starts through the JavaScript bridge. @Before boots the
 * server, presets the agreement, feeds the scanner from PictureCamera, grants the camera and logs
 * in, then opens the browser page via StartScan. The page's getScanCode call makes the browser
 * start QrCodeCaptureActivity for a result; once it finishes, StartScan.result hands that result
 * back and the browser answers by evaluating JavaScript, which the tests read back.
 */
package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.app.Application
import android.media.ToneGenerator
import android.os.Vibrator
import android.view.View
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.zxing.QrCodeCaptureActivity
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera
import device.PictureCamera
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToneGenerator

/** Scanning a QR code for a page: getScanCode, the capture page on the stand-in camera, the reply. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScanTest : PhoneTest() {

    private lateinit var browser: BrowserActivity

    @Before
    fun open() {
        val server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        // Must be set before the capture page opens its camera.
        ScanCamera.device = PictureCamera
        // Granted up front so the capture page does not stop at a permission request.
        shadowOf(Phone.context as Application).grantPermissions(Manifest.permission.CAMERA)
        browser = StartScan.page(Phone.home(server, "13800138000").get())
    }

    /**
     * The last script the page's WebView evaluated, that is the browser's latest reply.
     */
    private fun lastReply() = shadowOf(StartScan.web(browser)).lastEvaluatedJavascript

    @Test
    fun aScannedCodeGoesBackToThePage() {
        PictureCamera.picture = StartScan.qr("门店 8 号: https://example.com/store/8")
        (shadowOf(StartScan.web(browser)).getJavascriptInterface("android") as CaltaTor)
            .boluojia("""{"type":"getScanCode"}""")
        // Runs the bridge call's main-thread work so the capture page has been requested.
        Phone.idle(0)
        val asked = shadowOf(browser).peekNextStartedActivityForResult()
        assertEquals(1, asked.requestCode)
        // The enter animation comes from the options the start was given.
        assertEquals(R.anim.slide_in_right, asked.options.getInt("android:activity.animEnterRes"))
        // The peek above left the intent queued, so next() can launch it.
        val capture = Phone.next(browser) as QrCodeCaptureActivity
        // The capture page finishes itself once a frame decodes.
        Phone.until("the code read") { capture.isFinishing }
        StartScan.result(browser, capture)
        // Strips the javascript:boluojia('...') wrapper to parse its JSON argument.
        val reply = JSONObject(lastReply().removePrefix("javascript:boluojia('").removeSuffix("')"))
        assertEquals("getScanCode", reply.getString("type"))
        assertEquals("门店 8 号: https://example.com/store/8", reply.getString("data"))
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().last().type())
        // A decoded code also beeps and vibrates for 200 ms.
        assertEquals(200L, shadowOf(Phone.context.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun framesWithoutACodeKeepScanningAndBackReturnsNothing() {
        // Taken before scanning, to show that backing out adds no reply.
        val before = lastReply()
        val capture = StartScan.scan(browser, StartScan.blank())
        val seen = PictureCamera.frames.get()
        // Five frames beyond the count at start show the camera kept feeding frames that decode
        // nothing.
        Phone.until("frames") { PictureCamera.frames.get() >= seen + 5 }
        assertFalse(capture.isFinishing)
        capture.findViewById<View>(R.id.ivBack).performClick()
        StartScan.result(browser, capture)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).resultCode)
        assertEquals(before, lastReply())
    }
}
