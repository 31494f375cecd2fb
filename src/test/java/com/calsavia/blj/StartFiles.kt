package com.calsavia.blj

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Environment
import app.browser.AudioRecorder
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.picturePng
import java.io.File

/**
 * The start command's part for the page's file and audio commands: on the page of the H5 tab
 * 发现, downloadFile with storage refused, then allowed: saveFile of the stand-in's picture,
 * of a file on the phone and of a missing one, downloadFile of the picture and of the stand-in's .mp4,
 * urlSaveToLocal, and a recording (stateAudio, stopAudio). Ends back on the home tab.
 */
internal object StartFiles {

    /** An AMR file of 1.5 s of silence (75 frames with no data), what the microphone hands over here. */
    val recording = "#!AMR\n".toByteArray() + ByteArray(75) { 0x7C }

    /**
     * Plays the microphone of [bridge]'s recording: Robolectric's MediaRecorder writes nothing, so the phone
     * writes [bytes] into the recorder's file and reports [millis] as its length. Returns the recorder's shadow.
     */
    fun speak(bridge: CaltaTor, bytes: ByteArray, millis: Long): ShadowMediaRecorder {
        val recorder = CaltaTor::class.java.getDeclaredField("audioRecorder").apply { isAccessible = true }.get(bridge) as AudioRecorder
        val shadow = shadowOf(recorder.recorder)
        File(shadow.outputPath).writeBytes(bytes)
        ShadowMediaMetadataRetriever.addMetadata(shadow.outputPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
        return shadow
    }

    fun run(main: BljMainActivity, server: AppServer) {
        main.binding.menuRecycler.getChildAt(1).performClick() // the H5 tab 发现, whose page calls the bridge
        Phone.idle(500)
        val page = Phone.views(main.window.decorView).filterIsInstance<MyWebView>().first { it.isShown }
        Phone.show(main, "11a-files-page")
        val bridge = shadowOf(page).getJavascriptInterface("android") as CaltaTor
        /** Sends [json] as the page would, lets [answer] play the user, and prints the toast the command ends with. */
        fun send(json: String, answer: () -> Unit = {}) {
            val before = ShadowToast.shownToastCount()
            bridge.boluojia(json)
            Phone.idle(0)
            answer()
            Phone.until("the toast of $json") { ShadowToast.shownToastCount() > before }
            println("$json -> toast ${ShadowToast.getTextOfLatestToast()}")
        }
        val picture = "${server.url}files/picture.png"
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(main.application).denyPermissions(*storage)
        // the user refuses storage when asked: from Android 13 the download goes on
        send("""{"type":"downloadFile","data":{"tempFilePath":"$picture"}}""") {
            val ask = shadowOf(main).lastRequestedPermission
            main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        }
        // then allows it
        shadowOf(main.application).grantPermissions(*storage)
        val gallery = { shadowOf(main.contentResolver).insertStatements.last().let { "${it.uri} ${it.contentValues}" } }
        send("""{"type":"saveFile","data":{"tempFilePath":"$picture"}}""")
        println("   gallery: ${gallery()}")
        val local = File(main.cacheDir, "poster.png").apply { writeBytes(picturePng(120, 120, 0x3366CC)) }
        send("""{"type":"saveFile","data":{"tempFilePath":"${local.path}"}}""")
        println("   gallery: ${gallery()}")
        send("""{"type":"saveFile","data":{"tempFilePath":"${server.url}files/missing.png"}}""")
        val folder = Environment.getExternalStorageDirectory()
        send("""{"type":"downloadFile","data":{"tempFilePath":"$picture"}}""")
        println("   saved: ${File(folder, "picture.png").length()} bytes in $folder, scanned ${org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths()}")
        send("""{"type":"downloadFile","data":{"tempFilePath":"${server.url}files/clip.mp4"}}""")
        println("   saved: ${File(folder, "clip.mp4").length()} bytes, gallery: ${gallery()}")
        File(folder, "picture.png").delete()
        send("""{"type":"urlSaveToLocal","data":{"url":"$picture"}}""")
        println("   saved: ${File(folder, "picture.png").length()} bytes")
        // a recording of 1.5 s
        bridge.boluojia("""{"type":"stateAudio"}""")
        println("recording into ${speak(bridge, recording, 1500).outputPath}")
        bridge.boluojia("""{"type":"stopAudio"}""")
        Phone.idle(0)
        println("stopAudio -> " + shadowOf(page).lastEvaluatedJavascript)
        main.binding.menuRecycler.getChildAt(0).performClick() // back to 首页
        Phone.idle(500)
    }
}
