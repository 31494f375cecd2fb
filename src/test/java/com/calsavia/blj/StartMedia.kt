package com.calsavia.blj

import android.app.Activity
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import app.res.AppConfig
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.commom.file.FileUploadActivity
import com.calsavia.blj.imagepicker.PhotoSelectorActivity
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.RouteNavigator
import server.AppServer

/**
 * The start command's media part (README): with pictures and a video in the phone's media store, a page in
 * each host (the browser, the bottom-sheet browser, the H5 tab 发现) asks for two pictures (chooseMedia): the
 * picker's grid, a third pick refused, the album list, the preview, the uploads to the stand-in and the page's
 * reply; leaving the picker (cancel); and the file upload page uploading its picks.
 */
internal object StartMedia {

    fun run(main: BljMainActivity, server: AppServer) {
        val files = Phone.media("Camera/1.jpg" to 120, "Camera/2.jpg" to 200, "Screenshots/3.jpg" to 1500,
            "Camera/4.jpg" to 90, "Camera/5.mp4" to 2048)
        println("phone's media: " + files.joinToString { "${it.parentFile!!.name}/${it.name} ${it.length()} bytes" })
        val html = AppConfig.getEnvOverride() + "#/upload"

        RouteNavigator.startActivityPager(main, "浏览器", arrayOf("html" to html))
        Phone.idle(0)
        val browser = Phone.next(main)
        var picker = choose(browser)
        Phone.show(picker, "10a-picker-grid")
        check(picker, 0, 1, 2)
        println("a third pick: toast " + ShadowToast.showedToast("最多添加2个"))
        Phone.idle(500)
        Phone.show(picker, "10b-picker-picked")
        Phone.tap(picker, "相册")
        Phone.show(picker, "10c-picker-albums")
        picker.findViewById<ListView>(R.id.lv_ablum_ar).performItemClick(null, 1, 1)
        Phone.until("the album") { picker.findViewById<GridView>(R.id.gv_photos_ar).count == 1 }
        println("album ${picker.findViewById<TextView>(R.id.tv_album_ar).text}: 1 picture")
        Phone.tap(picker, "预览")
        val preview = Phone.next(picker)
        images()
        Phone.show(preview, "10d-preview")
        preview.findViewById<View>(R.id.ivBack).performClick()
        uploaded(done(picker, browser), server)

        picker = choose(browser)
        picker.findViewById<View>(R.id.ivBack).performClick() // leaves the picker
        answer(picker, browser)
        println("cancel: " + shadowOf(web(browser)).lastEvaluatedJavascript)
        browser.finish()

        RouteNavigator.startActivityPager(main, "弹窗浏览器", arrayOf("html" to html))
        Phone.idle(0)
        val sheet = Phone.next(main)
        picker = choose(sheet)
        check(picker, 1, 3)
        Phone.idle(500)
        Phone.show(picker, "10e-sheet-picker")
        uploaded(done(picker, sheet), server)
        sheet.finish()

        main.binding.menuRecycler.getChildAt(1).performClick() // 发现
        Phone.idle(500)
        picker = choose(main)
        check(picker, 0, 3)
        uploaded(done(picker, main), server)
        main.binding.menuRecycler.getChildAt(0).performClick()

        RouteNavigator.startActivityPager(main, "文件上传")
        Phone.idle(0)
        val upload = Phone.next(main) as FileUploadActivity
        picker = picker(upload)
        check(picker, 0, 2) // the video and a picture
        Phone.tap(picker, "完成(2/9)")
        answer(picker, upload)
        println("file upload page: progress dialog shown " + (ShadowDialog.getLatestDialog() === upload.progressDialog.value))
        Phone.until("the uploads") { !upload.progressDialog.value.isShowing }
        println("file upload page: uploaded, the stand-in keeps ${server.routes.keys.count { it.startsWith("GET oss/upload/") }} files")
        upload.finish()
        Phone.settle()
    }

    /** The page in [host] asks for two pictures; the picker it opens. */
    private fun choose(host: Activity): PhotoSelectorActivity {
        (shadowOf(web(host)).getJavascriptInterface("android") as CaltaTor)
            .boluojia("""{"type":"chooseMedia","data":{"mediaType":"image","count":2}}""")
        Phone.idle(0)
        return picker(host)
    }

    /** The picker [host] started for a result, once its grid shows the phone's media. */
    fun picker(host: Activity): PhotoSelectorActivity {
        val picker = Phone.next(host) as PhotoSelectorActivity
        shadowOf(picker).setCallingActivity(host.componentName)
        Phone.until("the grid") { cells(picker).isNotEmpty() }
        images()
        return picker
    }

    /** Lets the picture loader's threads load the pictures on screen. */
    private fun images() = repeat(20) { Thread.sleep(20); Phone.idle(20) }

    /** The check areas of the grid's cells. */
    fun cells(picker: Activity) = Phone.views(picker.findViewById<GridView>(R.id.gv_photos_ar)).filter { it.id == R.id.cb_photo_RL }

    fun check(picker: Activity, vararg cells: Int) = cells.forEach { cells(picker)[it].performClick(); Phone.idle(0) }

    /** The picker has closed: [host] gets its result, as the system hands it over. */
    fun answer(picker: Activity, host: Activity) {
        shadowOf(host).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Phone.idle(0)
    }

    fun web(page: Activity) = Phone.views(page.window.decorView).filterIsInstance<MyWebView>().first()

    /** 完成 in [picker]; [host]'s page once it has the uploaded files. */
    private fun done(picker: Activity, host: Activity): String {
        Phone.tap(picker, "完成(2/2)")
        answer(picker, host)
        Phone.until("the reply") { shadowOf(web(host)).lastEvaluatedJavascript?.contains("tempFiles") == true }
        print("${host.javaClass.simpleName}'s page, ")
        return shadowOf(web(host)).lastEvaluatedJavascript
    }

    private fun uploaded(reply: String, server: AppServer) {
        println("reply: $reply")
        Regex("\"tempFilePath\":\"([^\"]+)\",\"sourcePath\":\"([^\"]+)\"").findAll(reply).forEach {
            val (address, source) = it.destructured
            println("  $address: ${URL(address).readBytes().contentEquals(java.io.File(source).readBytes())} (same bytes as $source)")
        }
    }
}
