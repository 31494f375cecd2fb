/*
 * Drives the page bridge's file and audio commands by calling CaltaTor.boluojia directly on the
 * web view of the 店铺分享 page. boot() starts the local AppServer, commits the user agreement flag,
 * logs in, taps the menu entry and keeps the resulting BrowserActivity and MyWebView for each
 * test. A test either grants the storage permissions first or answers the permission request
 * itself. It then posts a JSON command through call() and waits with Phone.until for the result
 * toast. Results are checked in the ContentResolver insert statements, in the external storage
 * root, in the media-scanner paths or in the script the app evaluated back into the page.
 */
package com.calsavia.blj

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.clipMp4
import server.picturePng
import java.io.File

/** The JS bridge's file and audio commands (saveFile, downloadFile, urlSaveToLocal, stateAudio, stopAudio), called as a page calls them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BridgeFilesTest : PhoneTest() {

    private lateinit var server: AppServer
    private lateinit var browser: BrowserActivity
    private lateinit var page: MyWebView
    /**
     * Both legacy storage permissions, in the order the Android 13 test expects the activity to
     * request them.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Before
    fun boot() {
        // The server's url is the prefix of every files/ address fetched below.
        server = Phone.boot()
        // Committed synchronously before the home screen opens, so the agreement is already
        // recorded when the app starts.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        val main = Phone.home(server, "13800138000").get()
        // The menu fills in asynchronously, so the tap waits until the 店铺分享 label is on screen.
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        browser = Phone.next(main) as BrowserActivity
        // The first MyWebView under the decor view is the page whose bridge the tests call.
        page = Phone.views(browser.window.decorView).filterIsInstance<MyWebView>().first()
    }

    /**
     * A getter, so each use looks up again whatever interface the web view shadow holds under the
     * name android.
     */
    private val bridge get() = shadowOf(page).getJavascriptInterface("android") as CaltaTor

    private fun call(json: String) {
        // Runs the command exactly as the page's window.android.boluojia call would.
        bridge.boluojia(json)
        // Drains the queued main-looper work so that immediate effects are visible; slower results
        // are awaited afterwards with Phone.until.
        Phone.idle(0)
    }

    /**
     * Granted on the application shadow, so the commands find both permissions held and make no
     * request.
     */
    private fun allowStorage() = shadowOf(browser.application).grantPermissions(*storage)

    /** The gallery entries made so far: collection and file name. */
    private fun gallery() = shadowOf(browser.contentResolver).insertStatements
        .map { it.uri.toString() to it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }

    /**
     * The external storage root, where downloadFile and urlSaveToLocal are expected to leave the
     * file under its own name.
     */
    private fun downloaded(name: String) = File(Environment.getExternalStorageDirectory(), name)

    @Test
    fun saveFileFetchesThePictureIntoTheGallery() {
        allowStorage()
        // An http address is fetched from the local server.
        call("""{"type":"saveFile","data":{"tempFilePath":"${server.url}files/picture.png"}}""")
        Phone.until("the saved picture") { ShadowToast.showedToast("保存成功") }
        // a file on the phone is read instead
        val local = File(browser.cacheDir, "poster.png").apply { writeBytes(picturePng(20, 20)) }
        // A plain file path with no scheme is read from disk instead.
        call("""{"type":"saveFile","data":{"tempFilePath":"${local.path}"}}""")
        // Both saves go into the images collection with a .jpg display name even though both
        // sources are PNG, so exactly 2 entries match.
        assertEquals(2, gallery().count { it.first == MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() && it.second.endsWith(".jpg") })
    }

    @Test
    fun saveFileOfAMissingUrlFails() {
        allowStorage()
        // The server has nothing at missing.png, so the save reports failure and nothing is
        // inserted into the gallery.
        call("""{"type":"saveFile","data":{"tempFilePath":"${server.url}files/missing.png"}}""")
        Phone.until("the failure") { ShadowToast.showedToast("保存失败") }
        assertTrue(gallery().isEmpty())
    }

    @Test
    fun downloadFileSavesThePictureInTheDownloadFolder() {
        allowStorage()
        call("""{"type":"downloadFile","data":{"tempFilePath":"${server.url}files/picture.png"}}""")
        Phone.until("the download") { ShadowToast.showedToast("保存成功") }
        // The file keeps the served name and matches picturePng() byte for byte.
        assertArrayEquals(picturePng(), downloaded("picture.png").readBytes())
        // The downloaded picture is handed to the media scanner by its absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(downloaded("picture.png").absolutePath))
    }

    @Test
    fun urlSaveToLocalSavesTheFileOfItsUrl() {
        allowStorage()
        call("""{"type":"urlSaveToLocal","data":{"url":"${server.url}files/picture.png"}}""")
        Phone.until("the download") { ShadowToast.showedToast("保存成功") }
        assertArrayEquals(picturePng(), downloaded("picture.png").readBytes())
    }

    @Test
    fun anMp4IsCopiedIntoTheGalleryAsAVideo() {
        allowStorage()
        call("""{"type":"downloadFile","data":{"tempFilePath":"${server.url}files/clip.mp4"}}""")
        Phone.until("the download") { ShadowToast.showedToast("保存成功") }
        // The video is copied byte for byte into the download folder as well.
        assertArrayEquals(clipMp4(), downloaded("clip.mp4").readBytes())
        // Unlike the picture, the mp4 gets a single insert into the video collection under its own
        // name.
        assertEquals(listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() to "clip.mp4"), gallery())
        // It is not scanned, so the media scanner sees no path at all.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun refusedLegacyStorageStillDownloadsFromAndroid13() {
        // No permission is granted here, so the command first makes the activity ask for storage.
        call("""{"type":"downloadFile","data":{"tempFilePath":"${server.url}files/picture.png"}}""")
        val ask = shadowOf(browser).lastRequestedPermission
        assertArrayEquals(storage, ask.requestedPermissions)
        // Android 13 and later never grant the old storage permissions
        browser.onRequestPermissionsResult(ask.requestCode, storage, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // Even with both permissions denied, the save still completes and the picture lands in the
        // download folder.
        Phone.until("the download") { ShadowToast.showedToast("保存成功") }
        assertArrayEquals(picturePng(), downloaded("picture.png").readBytes())
    }

    @Test
    fun aRecordingIsRepliedAsBase64WithItsDuration() {
        // stateAudio starts the bridge's recorder.
        call("""{"type":"stateAudio"}""")
        // StartFiles.speak returns the recorder shadow for the bridge, given StartFiles.recording
        // and 1500; the reply must carry back that same content and duration.
        val recorder = StartFiles.speak(bridge, StartFiles.recording, 1500)
        // The file goes to the external cache with a recorder_ prefix and an .mp3 suffix, although
        // the format asserted below is THREE_GPP with AMR_NB.
        assertTrue(recorder.outputPath.startsWith(browser.externalCacheDir!!.path + "/recorder_") && recorder.outputPath.endsWith(".mp3"))
        assertEquals(listOf(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.AudioEncoder.AMR_NB, ShadowMediaRecorder.STATE_RECORDING),
            listOf(recorder.audioSource, recorder.outputFormat, recorder.audioEncoder, recorder.state))
        call("""{"type":"stopAudio"}""")
        // the reply is the JSON text in a script string, its backslashes doubled
        val reply = JSONObject(shadowOf(page).lastEvaluatedJavascript.removePrefix("javascript:boluojia('").removeSuffix("')").replace("\\\\", "\\"))
        assertEquals("stopAudio", reply.getString("type"))
        // Decoding the base64 in data.file yields exactly the bytes that StartFiles.recording
        // supplied.
        assertArrayEquals(StartFiles.recording, Base64.decode(reply.getJSONObject("data").getString("file"), Base64.DEFAULT))
        // The duration is the 1500 passed to speak.
        assertEquals(1500, reply.getJSONObject("data").getLong("duration"))
    }
}
