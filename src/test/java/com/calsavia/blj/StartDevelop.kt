package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import app.browser.AudioRecorder
import app.home.DeveloperClickListener
import com.calsavia.blj.commom.base.BaseFragmentPageActivity
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera
import device.PictureCamera
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File

/**
 * The developer page (route 开发者页面, the settings' 其他 row) in the start command: its buttons, each page they open
 * (a fragment page by its fragment) and the results of the others: the audio permission's test file, a recording, the
 * storage permission's test download (from the stand-in), the push aliases' toast. Ends back on the main page.
 */
internal object StartDevelop {
    /** The buttons that open a page, and the page each opens. */
    val pages = listOf("视频封面" to "VideoCoverActivity", "地点搜索" to "SearchPOIActivity", "相册" to "AlbumActivity",
        "相机" to "CameraActivity", "弹窗浏览器" to "DialogBrowserActivity", "扫一扫" to "QrCodeCaptureActivity",
        "首页" to "IndexFragment", "引导页" to "IndexGuideActivity", "首页浏览器" to "MainFragment")

    /**
     * Opens the page from [main] as its settings row does: the user allows what the page asks, the phone knows where
     * it is, its camera is the stand-in and the test download comes from the server stand-in.
     */
    fun open(main: Activity, server: AppServer): DevelopActivity {
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 })
        ScanCamera.device = PictureCamera
        CameraFragment.device = PictureCamera
        PictureCamera.picture = StartScan.blank()
        app.browser.testDownloadUrl = server.url + "files/picture.png"
        DeveloperClickListener.DEVELOPER.onClick(main.findViewById(android.R.id.content))
        Phone.idle(0)
        return Phone.next(main) as DevelopActivity
    }

    /** Taps [button] and opens the page it starts; the page's name (its fragment's on a fragment page). */
    fun page(develop: DevelopActivity, button: String): String {
        Phone.tap(develop, button)
        val page = Phone.next(develop)
        page.finish()
        return (page as? BaseFragmentPageActivity)?.currentFragmentName ?: page.javaClass.simpleName
    }

    fun testFile(name: String) = File(Environment.getExternalStorageDirectory(), name)

    /** Taps 存储权限 and waits for the test download's toast; the file downloaded. */
    fun download(develop: DevelopActivity): File {
        val toasts = ShadowToast.shownToastCount()
        Phone.tap(develop, "存储权限")
        Phone.until("the test download") { ShadowToast.shownToastCount() > toasts }
        return testFile("sbbb.xlsx")
    }

    /** The page's recorder (MediaRecorder's state as Robolectric keeps it). */
    fun recording(develop: DevelopActivity): Boolean {
        val recorder = DevelopActivity::class.java.getDeclaredField("caltaTor\$delegate").apply { isAccessible = true }
        val media = ((recorder.get(develop) as Lazy<*>).value as AudioRecorder).recorder ?: return false
        return shadowOf(media).state == org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING
    }

    fun run(main: BljMainActivity, server: AppServer) {
        val develop = open(main, server)
        Phone.show(develop, "19-developer")
        for ((button, _) in pages) println("$button: opens ${page(develop, button)}")
        Phone.tap(develop, "录音权限")
        Phone.until("the test file") { testFile("bb.png").exists() }
        Phone.tap(develop, "录音")
        val downloaded = download(develop)
        println("录音权限: ${testFile("bb.png")}; 录音: recording ${recording(develop)}; 存储权限: downloaded " +
            "${downloaded.length()} bytes, toast ${ShadowToast.getTextOfLatestToast()}")
        Phone.tap(develop, "推送别名")
        println("推送别名: toast ${ShadowToast.getTextOfLatestToast()}")
        develop.finish()
        Phone.settle()
    }
}
