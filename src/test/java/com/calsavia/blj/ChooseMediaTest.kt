package com.calsavia.blj

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.calsavia.blj.StartMedia.answer
import com.calsavia.blj.StartMedia.cells
import com.calsavia.blj.StartMedia.check
import com.calsavia.blj.StartMedia.picker
import com.calsavia.blj.StartMedia.web
import com.calsavia.blj.commom.file.FileUploadActivity
import com.calsavia.blj.imagepicker.PhotoPreviewActivity
import com.calsavia.blj.imagepicker.PhotoSelectorActivity
import com.calsavia.blj.js.CaltaTor
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.RouteNavigator
import server.AppServer

/** The JS bridge's chooseMedia: the picker, the uploads to the stand-in, the reply; and the file upload page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChooseMediaTest : PhoneTest() {

    private lateinit var server: AppServer
    private lateinit var main: Activity
    private lateinit var files: List<File>

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        files = Phone.media("Camera/a.jpg" to 40, "Camera/b.jpg" to 60, "Screenshots/c.jpg" to 1500, "Camera/d.mp4" to 2048, "Camera/e.3gp" to 100)
        main = Phone.home(server, "13800138000").get()
    }

    /** The page of the home menu's 店铺分享 entry asks for [data]; the picker it opens, with its grid loaded. */
    private fun choose(data: String): Pair<BrowserActivity, PhotoSelectorActivity> {
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        val browser = Phone.next(main) as BrowserActivity
        (shadowOf(web(browser)).getJavascriptInterface("android") as CaltaTor).boluojia("""{"type":"chooseMedia","data":$data}""")
        Phone.idle(0)
        return browser to picker(browser)
    }

    private fun reply(page: Activity) = JSONObject(shadowOf(web(page)).lastEvaluatedJavascript.removePrefix("javascript:boluojia('").removeSuffix("')"))

    @Test
    fun picksAreUploadedAndThePageGetsTheirAddresses() {
        val (browser, picker) = choose("""{"mediaType":"image","count":2}""")
        assertEquals(3, cells(picker).size) // the pictures, newest first
        check(picker, 0, 1, 2)
        assertTrue(ShadowToast.showedToast("最多添加2个"))
        assertEquals(listOf("1", "2"), cells(picker).take(2).map { it.findViewById<CheckBox>(R.id.cb_photo_lpsi).text.toString() })
        // the album Screenshots, and the preview of the picks
        Phone.tap(picker, "相册")
        picker.findViewById<ListView>(R.id.lv_ablum_ar).performItemClick(null, 0, 0) // the newest picture's album first
        Phone.until("the album") { picker.findViewById<GridView>(R.id.gv_photos_ar).count == 1 }
        Phone.tap(picker, "预览")
        assertTrue(Phone.texts(Phone.next(picker) as PhotoPreviewActivity).contains("1/2"))
        Phone.tap(picker, "完成(2/2)")
        answer(picker, browser)
        Phone.until("the reply") { shadowOf(web(browser)).lastEvaluatedJavascript?.contains("tempFiles") == true }
        val json = reply(browser)
        assertEquals("chooseMedia", json.getString("type"))
        val sent = json.getJSONObject("data").getJSONArray("tempFiles").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        assertEquals(listOf("Screenshots/c.jpg", "Camera/b.jpg").map { File(files[0].parentFile!!.parentFile, it).path }, sent.map { it.getString("sourcePath") })
        for (file in sent) {
            assertTrue(file.getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/"))
            assertEquals("image", file.getString("fileType"))
            assertArrayEquals(File(file.getString("sourcePath")).readBytes(), URL(file.getString("tempFilePath")).readBytes())
        }
    }

    @Test
    fun filesOverTheirLimitAndVideosOtherThanMp4CantBePicked() {
        Phone.media("Download/f.pdf" to 50, "Camera/g.pdf" to 50) // documents, no media
        val (_, picker) = choose("""{"count":3,"sizeImages":1,"sizeVideo":55}""")
        val shown = cells(picker).map { (it.parent as View).findViewById<View>(R.id.vCanNotClick) }
        // newest first: e.3gp, d.mp4 (15 s), c.jpg (1.5 MB), b.jpg, a.jpg
        assertEquals(listOf(true, false, true, false, false), shown.map { it.visibility == View.VISIBLE })
        assertEquals("00:15", (shown[1].parent as View).findViewById<TextView>(R.id.tvDuration).text.toString())
        // the documents have no album of their own, and are in no album's grid
        Phone.tap(picker, "相册")
        assertEquals(listOf("Camera", "Screenshots"), Phone.texts(picker).filter { it == "Camera" || it == "Screenshots" || it == "Download" })
        picker.findViewById<ListView>(R.id.lv_ablum_ar).performItemClick(null, 0, 0)
        Phone.until("the album Camera") { picker.findViewById<GridView>(R.id.gv_photos_ar).count == 4 }
    }

    @Test
    fun leavingThePickerRepliesCancel() {
        val (browser, picker) = choose("""{"mediaType":"image"}""")
        picker.findViewById<View>(R.id.ivBack).performClick()
        answer(picker, browser)
        val json = reply(browser)
        assertEquals("chooseMedia", json.getString("type"))
        assertEquals("cancel", json.getJSONObject("complete").getString("status"))
    }

    @Test
    fun theFileUploadPageUploadsItsPicks() {
        RouteNavigator.startActivityPager(main, "文件上传")
        Phone.idle(0)
        val page = Phone.next(main) as FileUploadActivity
        val picker = picker(page)
        check(picker, 1, 3) // d.mp4, b.jpg
        Phone.tap(picker, "完成(2/9)")
        answer(picker, page)
        assertSame(page.progressDialog.value, ShadowDialog.getLatestDialog())
        Phone.until("the uploads") { !page.progressDialog.value.isShowing }
        val stored = server.routes.filterKeys { it.startsWith("GET oss/upload/") }.values.map { it(AppServer.Call(JsonObject(), emptyMap(), null)) as ByteArray }
        assertEquals(setOf(files[3], files[1]).map { it.length() }.toSet(), stored.map { it.size.toLong() }.toSet())
    }
}
