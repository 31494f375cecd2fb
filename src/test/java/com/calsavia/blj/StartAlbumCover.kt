package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import app.res.AppConfig
import com.calsavia.blj.StartMedia.web
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.video.VideoCoverActivity
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import route.RouteNavigator
import server.AppServer

/**
 * The start command's albums and cover part (README): a page asks to import albums (batchImportAlbum): the albums page,
 * two albums checked, their pictures uploaded and the page's reply; with no pictures on the phone, the empty view;
 * then a cover frame of the stand-in's video (videoCover): the strip, a drag to a later frame, the uploaded cover and
 * the reply; an empty link. Then both again from the bottom-sheet page and from the H5 tab 发现.
 */
internal object StartAlbumCover {

    fun run(main: BljMainActivity, server: AppServer) {
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // the browser an earlier part left open (店铺分享) would hear this part's events first: the user backs out of it
        app.activity.ActivityStackTracker.activityRefs.mapNotNull { it.get() }.filterIsInstance<BrowserActivity>().forEach { it.finish() }
        Phone.settle()
        val store = store(Phone.media("WeiXin/6.jpg" to 80))
        RouteNavigator.startActivityPager(main, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        val browser = Phone.next(main)
        var album = albums(browser, 3)
        Phone.show(album, "16a-albums")
        check(album, 0, 1)
        Phone.show(album, "16b-albums-checked")
        Phone.tap(album, "导入")
        println("reply: " + reply(browser, "batchImportAlbum"))

        val kept = store.files.toList()
        store.files.clear() // no pictures on the phone
        album = albums(browser, 3)
        Phone.until("the empty view") { Phone.texts(album).contains("暂无内容") }
        Phone.show(album, "16c-albums-empty")
        album.finish()
        store.files.addAll(kept)

        val cover = cover(browser, server.url + "files/cover.mp4", File(browser.externalCacheDir, "cover.mp4").path, 30_000)
        Phone.show(cover, "16d-cover-strip")
        drag(cover, 0.5f)
        println("cover frame after the drag: ${second(cover.coverBitmap!!)} s")
        Phone.show(cover, "16e-cover-dragged")
        Phone.tap(cover, "完成")
        println("reply: " + reply(browser, "videoCover"))

        bridge(browser, """{"type":"videoCover","data":{"tempFilePath":"","localPath":""}}""")
        val empty = Phone.next(browser)
        println("empty link: toast 无效链接 " + ShadowToast.showedToast("无效链接"))
        empty.finish()
        browser.finish()
        Phone.settle()

        // the bottom sheet's page: it takes the albums' event and the cover's result
        RouteNavigator.startActivityPager(main, "弹窗浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/album"))
        Phone.idle(0)
        val sheet = Phone.next(main)
        importTwo(sheet, "16f-sheet-albums", answer = true)
        coverAt(sheet, server, 0.25f, answer = true)
        sheet.finish()
        Phone.settle()

        // the H5 tab 发现: it starts the pages for a result, uploads what they return and replies
        main.binding.menuRecycler.getChildAt(1).performClick()
        Phone.idle(500)
        importTwo(main, "16g-tab-albums", answer = true)
        coverAt(main, server, 0.75f, answer = true)
        main.binding.menuRecycler.getChildAt(0).performClick()
        Phone.settle()
    }

    /** The page in [host] imports its first two albums; [answer]: [host] gets the page's result, as the system hands it over. */
    private fun importTwo(host: Activity, shot: String, answer: Boolean = false) {
        val album = albums(host, 3)
        check(album, 0, 1)
        Phone.show(album, shot)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        if (answer) StartMedia.answer(album, host)
        println("${host.javaClass.simpleName}'s page, reply: " + reply(host, "batchImportAlbum"))
    }

    /** The page in [host] takes the stand-in video's frame at [to] of its length as the cover. */
    private fun coverAt(host: Activity, server: AppServer, to: Float, answer: Boolean = false) {
        val cover = cover(host, server.url + "files/cover.mp4", File(host.externalCacheDir, "cover.mp4").path, 30_000)
        drag(cover, to)
        println("cover frame after the drag: ${second(cover.coverBitmap!!)} s")
        Phone.tap(cover, "完成")
        if (answer) StartMedia.answer(cover, host)
        println("${host.javaClass.simpleName}'s page, reply: " + reply(host, "videoCover"))
    }

    /** The phone's media store, with [files] put there. */
    fun store(files: List<File>) = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) as MediaStoreProvider

    fun bridge(page: Activity, json: String) {
        (shadowOf(web(page)).getJavascriptInterface("android") as CaltaTor).boluojia(json)
        Phone.idle(0)
    }

    /** The page in [host] asks to import up to [count] albums; the albums page, once it has loaded. */
    fun albums(host: Activity, count: Int): AlbumActivity {
        bridge(host, """{"type":"batchImportAlbum","data":{"count":$count,"bizType":1,"params":""}}""")
        val album = Phone.next(host) as AlbumActivity
        Phone.until("the albums") { album.albumBinding.selectedText.text.startsWith("已选 0/") || Phone.texts(album).contains("暂无内容") }
        return album
    }

    /** Taps the check boxes of the rows [rows]. */
    fun check(album: AlbumActivity, vararg rows: Int) = rows.forEach {
        album.albumBinding.rv.getChildAt(it).findViewById<View>(R.id.check_item_select).performClick()
        Phone.idle(100) // the list lays its rows out again
    }

    /** The page's reply of [type] once it came. */
    fun reply(page: Activity, type: String): String {
        Phone.until("the reply") { shadowOf(web(page)).lastEvaluatedJavascript?.contains("\"type\":\"$type\"") == true }
        return shadowOf(web(page)).lastEvaluatedJavascript
    }

    /** The page in [host] asks for a cover of the video at [online] ([millis] ms, decoded at [path]); the cover page with its strip. */
    fun cover(host: Activity, online: String, path: String, millis: Long, local: String = ""): VideoCoverActivity {
        decoder(path, millis)
        bridge(host, """{"type":"videoCover","data":{"tempFilePath":"$online","localPath":"$local"}}""")
        val cover = Phone.next(host) as VideoCoverActivity
        Phone.until("the strip") { cover.thumbAdapter.itemCount == minOf(20, (millis / interval(millis) + 1).toInt()) }
        Phone.idle(0)
        return cover
    }

    private fun interval(millis: Long) = if (millis > 60_000) 10_000L else 1_000L

    /**
     * The phone's video decoder for the file at [path], as Robolectric's MediaMetadataRetriever takes it: the
     * duration [millis] and a frame for each millisecond, whose red is the second it shows.
     */
    fun decoder(path: String, millis: Long) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString())
        val frames = (0..millis / 1000).map { s ->
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.rgb(s.toInt(), 110, 170))
                Canvas(this).drawText("${s}s", 20f, 100f, Paint().apply { textSize = 48f; color = Color.WHITE })
            }
        }
        for (ms in 0..millis) ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, frames[(ms / 1000).toInt()])
    }

    fun second(frame: Bitmap) = Color.red(frame.getPixel(0, 0))

    /** Drags the cover frame from the strip's start to [to] of its width; waits for the frame grabbed there. */
    fun drag(cover: VideoCoverActivity, to: Float) {
        val tray = cover.binding.thumChooseTrayView
        tray.requestLayout() // measured again, as the phone's later layout passes do: it takes its parent's width
        Phone.idle(20)
        val before = cover.coverBitmap
        var time = 0L
        fun touch(action: Int, x: Float) = tray.dispatchTouchEvent(MotionEvent.obtain(0, time++, action, x, 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 5f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + tray.width * to * step / 10)
        touch(MotionEvent.ACTION_UP, 5f + tray.width * to)
        Phone.until("the frame") { cover.coverBitmap != null && cover.coverBitmap !== before }
        Phone.idle(0)
    }
}
