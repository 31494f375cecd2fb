/*
 * Robolectric tests of the JS bridge calls batchImportAlbum and videoCover on three hosts: the
 * browser page that boot opens on #/album, the H5 tab of the main page, and the bottom-sheet
 * browser. boot starts the test server and then creates four media files. It then logs in to the
 * main page and opens the browser from it, because home needs the server and the browser is
 * started from main. Each test opens the album or cover page through StartAlbumCover helpers and
 * acts on it. It then parses the script sent back to the host with reply and checks titles, paths
 * and upload addresses; some tests also count the upload requests the server saw.
 */
package com.calsavia.blj

import android.Manifest
import android.app.Activity
import app.res.AppConfig
import com.calsavia.blj.StartAlbumCover.albums
import com.calsavia.blj.StartAlbumCover.check
import com.calsavia.blj.StartAlbumCover.cover
import com.calsavia.blj.StartAlbumCover.drag
import com.calsavia.blj.StartAlbumCover.second
import com.calsavia.blj.StartMedia.answer
import com.calsavia.blj.main.BljMainActivity
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import route.RouteNavigator
import server.AppServer
import server.clipMp4

/** The JS bridge's batchImportAlbum (the albums page) and videoCover (a cover frame), each uploaded and replied. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlbumCoverTest : PhoneTest() {

    /**
     * These fields are set fresh by boot before every test; files keeps the order given to
     * Phone.media, which the path assertions index into.
     */
    private lateinit var server: AppServer
    private lateinit var main: BljMainActivity
    private lateinit var browser: Activity
    private lateinit var files: List<File>

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        // Four pictures in three folders: indexes 0 and 3 are in Camera, 1 in Screenshots and 2 in
        // WeiXin.
        files = Phone.media("Camera/a.jpg" to 40, "Screenshots/b.jpg" to 60, "WeiXin/c.jpg" to 80, "Camera/d.jpg" to 50)
        main = Phone.home(server, "13800138000").get() as BljMainActivity
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // The browser page is routed to the configured H5 address with the #/album fragment;
        // Phone.next then picks up the activity that main started.
        RouteNavigator.startActivityPager(main, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        browser = Phone.next(main)
    }

    /**
     * Strips the javascript:boluojia('…') wrapper from the script that StartAlbumCover.reply
     * returns for type, leaving the JSON argument; page defaults to the browser from boot.
     */
    private fun reply(type: String, page: Activity = browser) =
        JSONObject(StartAlbumCover.reply(page, type).removePrefix("javascript:boluojia('").removeSuffix("')"))

    @Test
    fun checkedAlbumsAreUploadedAndThePageGetsThem() {
        val album = albums(browser, 3) // the albums, newest first: Camera, WeiXin, Screenshots
        // opened for a result from the page's activity, so in the same task, where the result can come back
        assertEquals(0, album.intent.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        check(album, 0, 1)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        // Turns the data array into a list of JSON objects, one per imported album.
        val data = reply("batchImportAlbum").getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        assertEquals(listOf("Camera", "WeiXin"), data.map { it.getString("title") })
        val sent = data.flatMap { d -> d.getJSONArray("list").let { l -> (0 until l.length()).map { l.getJSONObject(it) } } }
        // Checking albums 0 and 1 sends Camera's d.jpg and then a.jpg, followed by WeiXin's c.jpg;
        // Screenshots' b.jpg is left out.
        assertEquals(listOf(files[3], files[0], files[2]).map { it.path }, sent.map { it.getString("sourcePath") })
        // Every uploaded file gets an address under the server's oss/upload folder for the
        // logged-in phone number.
        sent.forEach { assertTrue(it.getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/")) }
    }

    @Test
    fun theCountTextFollowsTheChecksWithinTheCap() {
        // With a cap of 1, the count text reads checked/cap.
        val album = albums(browser, 1)
        assertEquals("已选 0/1", album.albumBinding.selectedText.text.toString())
        check(album, 1)
        assertEquals("已选 1/1", album.albumBinding.selectedText.text.toString())
        check(album, 0) // over the cap: refused
        assertEquals("已选 1/1", album.albumBinding.selectedText.text.toString())
        check(album, 1)
        assertEquals("已选 0/1", album.albumBinding.selectedText.text.toString())
        album.finish()
        assertEquals("已选 0/3", albums(browser, 0).albumBinding.selectedText.text.toString()) // no count: every album
    }

    @Test
    fun withNoPicturesTheEmptyViewShows() {
        // Emptying the store's file list before the page opens leaves no albums, so the empty text
        // 暂无内容 shows.
        StartAlbumCover.store(files).files.clear()
        val album = albums(browser, 3)
        assertTrue(Phone.texts(album).contains("暂无内容"))
    }

    @Test
    fun theDraggedFrameIsUploadedAndThePageGetsItsAddress() {
        // A 30 000 ms cover video at the server's files/cover.mp4, with its local path in the
        // external cache.
        val cover = cover(browser, server.url + "files/cover.mp4", File(browser.externalCacheDir, "cover.mp4").path, 30_000)
        assertEquals((0..19).toList(), cover.thumbAdapter.items.map(::second)) // a frame a second
        drag(cover, 0.5f)
        // Dragging to 0.5 of the track picks the frame at second 15 of the 30 s video.
        assertEquals(15, second(cover.coverBitmap!!))
        Phone.tap(cover, "完成")
        assertTrue(cover.isFinishing)
        val json = reply("videoCover")
        assertTrue(json.getJSONObject("data").getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/"))
        assertEquals(0, json.getJSONObject("data").getInt("size"))
    }

    @Test
    fun framesOfAVideoOverAMinuteAreTenSecondsApart() {
        // A 90 000 ms clip is written locally and passed as both the path and local, with an empty
        // remote address.
        val path = File(browser.cacheDir, "long.mp4").apply { writeBytes(clipMp4(90_000)) }.path
        val cover = cover(browser, "", path, 90_000, local = path)
        // Steps of 10 over 90 s give ten frames (0, 10, …, 90), while the 30 s video gets one
        // frame a second.
        assertEquals((0..90 step 10).toList(), cover.thumbAdapter.items.map(::second))
    }

    @Test
    fun anEmptyLinkToasts() {
        // A videoCover call whose address and local path are both empty is rejected with the 无效链接
        // toast.
        StartAlbumCover.bridge(browser, """{"type":"videoCover","data":{"tempFilePath":"","localPath":""}}""")
        Phone.next(browser)
        assertTrue(ShadowToast.showedToast("无效链接"))
    }

    /** The H5 tab 发现 as the host: the page started for a result, whose result the tab uploads and replies. */
    private fun tab(): BljMainActivity {
        // Finishing the browser from boot brings main back in front before the 发现 tab is clicked;
        // the wait lasts until the tab bar has its second item.
        browser.finish()
        Phone.settle()
        Phone.until("the tabs") { main.binding.menuRecycler.getChildAt(1) != null }
        main.binding.menuRecycler.getChildAt(1).performClick()
        Phone.idle(500)
        return main
    }

    @Test
    fun theH5TabUploadsTheCheckedAlbumsAndRepliesThem() {
        val album = albums(tab(), 3)
        check(album, 0, 1)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        // Hands the finished picker's result to main, which hosts the tab.
        answer(album, main)
        val data = reply("batchImportAlbum", main).getJSONArray("data")
        // Two pictures come from Camera and one from WeiXin, matching the two checked albums.
        assertEquals(listOf("Camera" to 2, "WeiXin" to 1), (0 until data.length()).map { data.getJSONObject(it).run { getString("title") to getJSONArray("list").length() } })
        RouteNavigator.startActivityPager(main, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        Phone.next(main).also { Phone.idle(1000) } // a page opened later: the albums are not its own, nothing more is uploaded
        // There are three uploads in all: the two Camera pictures and the WeiXin one, with none
        // added by the later page.
        assertEquals(3, server.routes.keys.count { it.startsWith("GET oss/upload/") })
    }

    @Test
    fun theH5TabUploadsTheCoverAndRepliesItsAddress() {
        val cover = cover(tab(), server.url + "files/cover.mp4", File(main.externalCacheDir, "cover.mp4").path, 30_000)
        drag(cover, 0.5f)
        Phone.tap(cover, "完成")
        answer(cover, main)
        assertTrue(reply("videoCover", main).getJSONObject("data").getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/"))
    }

    @Test
    fun theBottomSheetTakesTheAlbumsEventAndTheCoverResultOnce() {
        // The browser from boot is finished so that only the sheet hosts the album page.
        browser.finish()
        RouteNavigator.startActivityPager(main, "弹窗浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        val sheet = Phone.next(main)
        val album = albums(sheet, 3)
        check(album, 0)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        // As with the tab, the picker's result goes to the sheet that started it.
        answer(album, sheet)
        assertEquals("Camera", reply("batchImportAlbum", sheet).getJSONArray("data").getJSONObject(0).getString("title"))
        val cover = cover(sheet, server.url + "files/cover.mp4", File(sheet.externalCacheDir, "cover.mp4").path, 30_000)
        drag(cover, 0.5f)
        Phone.tap(cover, "完成")
        answer(cover, sheet)
        assertTrue(reply("videoCover", sheet).getJSONObject("data").getString("tempFilePath").startsWith(server.url + "oss/upload/"))
        // Waits so that any repeated handling of the event or the result would reach the server
        // before the count.
        Phone.idle(1000)
        assertEquals(3, server.routes.keys.count { it.startsWith("GET oss/upload/") }) // two pictures, one cover
    }
}
