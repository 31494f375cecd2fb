package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.res.AppConfig
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import device.PictureCamera
import org.robolectric.Shadows.shadowOf
import route.RouteNavigator
import server.AppServer

/**
 * The start command's QR scan: a page asks for a scan (getScanCode), the capture page
 * opens on the stand-in camera, keeps scanning a blank picture, reads the QR code made from our
 * text and the page gets that text; back from a second scan returns nothing.
 */
internal object StartScan {

    /** A QR code of [text], drawn from ZXing's encoder: black modules on white. */
    fun qr(text: String, size: Int = 300): Bitmap {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val pixels = IntArray(size * size) { if (code[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** A picture without a code. */
    fun blank(): Bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }

    /** Opens a page from [from] as the app does (route 浏览器). */
    fun page(from: Activity): BrowserActivity {
        RouteNavigator.startActivityPager(from, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/scan"))
        Phone.idle(0)
        val browser = Phone.next(from) as BrowserActivity
        shadowOf(web(browser)).webChromeClient!!.onProgressChanged(web(browser), 100) // loaded, as the WebView reports it
        Phone.idle(0)
        return browser
    }

    /** The page host's web view. */
    fun web(activity: Activity): MyWebView = Phone.views(activity.window.decorView).filterIsInstance<MyWebView>().first()

    /** The page asks for a scan with the camera pointed at [picture]; returns the capture page. */
    fun scan(browser: BrowserActivity, picture: Bitmap): Activity {
        PictureCamera.picture = picture
        (shadowOf(web(browser)).getJavascriptInterface("android") as CaltaTor).boluojia("""{"type":"getScanCode"}""")
        Phone.idle(0)
        return Phone.next(browser)
    }

    /** The system hands the finished capture page's result to the page host. */
    fun result(browser: BrowserActivity, capture: Activity) {
        shadowOf(browser).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        Phone.idle(0)
    }

    fun run(main: BljMainActivity, server: AppServer) {
        ScanCamera.device = PictureCamera // the phone's camera is the stand-in
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera when asked
        val browser = page(main)
        val page = web(browser)
        val capture = scan(browser, blank())
        val seen = PictureCamera.frames.get()
        Phone.until("frames") { PictureCamera.frames.get() >= seen + 5 }
        Phone.show(capture, "14a-scan-no-code")
        println("frames without a code: ${PictureCamera.frames.get() - seen}, still scanning: ${!capture.isFinishing}")
        val text = "门店 8 号: https://example.com/store/8"
        PictureCamera.picture = qr(text)
        Phone.show(capture, "14b-scan-code")
        Phone.until("the code read") { capture.isFinishing }
        result(browser, capture)
        println("scanned \"$text\"; the page got: " + shadowOf(page).lastEvaluatedJavascript)
        val again = scan(browser, blank())
        again.findViewById<View>(R.id.ivBack).performClick()
        result(browser, again)
        println("back from the capture page: result ${shadowOf(again).resultCode}, the page's last reply still: " +
            shadowOf(page).lastEvaluatedJavascript)
        PictureCamera.picture = null
        browser.finish()
        Phone.settle()
    }
}
