package com.calsavia.blj

import android.Manifest
import android.app.Activity
import app.res.AppConfig
import com.calsavia.blj.StartAlbumCover.albums
import com.calsavia.blj.StartAlbumCover.check
import com.calsavia.blj.StartAlbumCover.cover
import com.calsavia.blj.StartAlbumCover.drag
import com.calsavia.blj.StartAlbumCover.second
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
class AlbumCoverTest {

    private lateinit var server: AppServer
    private lateinit var browser: Activity
    private lateinit var files: List<File>

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        files = Phone.media("Camera/a.jpg" to 40, "Screenshots/b.jpg" to 60, "WeiXin/c.jpg" to 80, "Camera/d.jpg" to 50)
        val main = Phone.home(server, "13800138000").get()
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouteNavigator.startActivityPager(main, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        browser = Phone.next(main)
    }

    private fun reply(type: String) =
        JSONObject(StartAlbumCover.reply(browser, type).removePrefix("javascript:boluojia('").removeSuffix("')"))

    @Test
    fun checkedAlbumsAreUploadedAndThePageGetsThem() {
        val album = albums(browser, 3) // the albums, newest first: Camera, WeiXin, Screenshots
        check(album, 0, 1)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        val data = reply("batchImportAlbum").getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        assertEquals(listOf("Camera", "WeiXin"), data.map { it.getString("title") })
        val sent = data.flatMap { d -> d.getJSONArray("list").let { l -> (0 until l.length()).map { l.getJSONObject(it) } } }
        assertEquals(listOf(files[3], files[0], files[2]).map { it.path }, sent.map { it.getString("sourcePath") })
        sent.forEach { assertTrue(it.getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/")) }
    }

    @Test
    fun theCountTextFollowsTheChecksWithinTheCap() {
        val album = albums(browser, 2)
        assertEquals("已选 0/2", album.albumBinding.selectedText.text.toString())
        check(album, 1)
        assertEquals("已选 1/2", album.albumBinding.selectedText.text.toString())
        check(album, 1)
        assertEquals("已选 0/2", album.albumBinding.selectedText.text.toString())
        album.finish()
        assertEquals("已选 0/3", albums(browser, 0).albumBinding.selectedText.text.toString()) // no count: every album
    }

    @Test
    fun withNoPicturesTheEmptyViewShows() {
        StartAlbumCover.store(files).files.clear()
        val album = albums(browser, 3)
        assertTrue(Phone.texts(album).contains("暂无内容"))
    }

    @Test
    fun theDraggedFrameIsUploadedAndThePageGetsItsAddress() {
        val cover = cover(browser, server.url + "files/cover.mp4", File(browser.externalCacheDir, "cover.mp4").path, 30_000)
        assertEquals((0..19).toList(), cover.thumbAdapter.items.map(::second)) // a frame a second
        drag(cover, 0.5f)
        assertEquals(15, second(cover.coverBitmap!!))
        Phone.tap(cover, "完成")
        assertTrue(cover.isFinishing)
        val json = reply("videoCover")
        assertTrue(json.getJSONObject("data").getString("tempFilePath").startsWith(server.url + "oss/upload/13800138000/"))
        assertEquals(0, json.getJSONObject("data").getInt("size"))
    }

    @Test
    fun framesOfAVideoOverAMinuteAreTenSecondsApart() {
        val path = File(browser.cacheDir, "long.mp4").apply { writeBytes(clipMp4(90_000)) }.path
        val cover = cover(browser, "", path, 90_000, local = path)
        assertEquals((0..90 step 10).toList(), cover.thumbAdapter.items.map(::second))
    }

    @Test
    fun anEmptyLinkToasts() {
        StartAlbumCover.bridge(browser, """{"type":"videoCover","data":{"tempFilePath":"","localPath":""}}""")
        Phone.next(browser)
        assertTrue(ShadowToast.showedToast("无效链接"))
    }
}
