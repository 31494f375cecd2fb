package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.calsavia.blj.imagepicker.camera.CameraActivity
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import com.calsavia.blj.main.BljMainActivity
import device.PictureCamera
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaScannerConnection
import server.AppServer

/**
 * The start command's camera part (README): the in-app camera (CameraActivity, opened directly) on the
 * stand-in camera: a tap saves a .jpg and the gallery shows it; a hold shorter than the minimum saves nothing;
 * a hold longer than the minimum records a video which the viewer plays.
 */
internal object StartCamera {

    /** What the camera is pointed at: a coloured card with [text]. */
    fun scene(text: String): Bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(70, 130, 180))
        Canvas(this).drawText(text, 40f, 340f, Paint().apply { textSize = 90f; color = Color.WHITE })
    }

    /** Opens the camera screen on the stand-in camera, with the camera and microphone allowed. */
    fun open(from: Activity): CameraActivity {
        CameraFragment.device = PictureCamera
        shadowOf(from.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        from.startActivity(Intent(from, CameraActivity::class.java))
        return (Phone.next(from) as CameraActivity).also { Phone.idle(0) }
    }

    /** The page the camera screen's navigation shows. */
    fun page(camera: Activity): Fragment =
        ((camera as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The files the camera saved. */
    fun saved(camera: Activity): List<File> =
        CameraActivity.getOutputDirectory(camera).listFiles()!!.filter { it.isFile }.sortedBy { it.name }

    /**
     * Presses the capture button and lets go after [millis] ms (of the main thread's clock and of the wall clock, which the
     * button reads). Meanwhile frames come only as the clock moves (a running choreographer would play the ring's 10 s
     * animator through at once), so the ring's time is the time held.
     */
    fun press(camera: Activity, millis: Long) {
        val button = (page(camera) as CameraFragment).binding!!.recordButton
        fun touch(action: Int) = button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 40f, 40f, 0))
        ShadowChoreographer.setPaused(true)
        touch(MotionEvent.ACTION_DOWN)
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            Phone.idle(50)
        }
        touch(MotionEvent.ACTION_UP)
        Phone.idle(200)
        ShadowChoreographer.setPaused(false)
        Phone.idle(50)
    }

    fun run(main: BljMainActivity, server: AppServer) {
        PictureCamera.picture = scene("门店 8 号")
        val camera = open(main)
        Phone.show(camera, "17a-camera")
        press(camera, 100)
        Phone.until("the gallery") { page(camera).javaClass.simpleName == "GalleryFragment" }
        val pager = Phone.views(camera.window.decorView).filterIsInstance<ViewPager>().first()
        Phone.until("the photo shown") { Phone.views(pager).any { it is android.widget.ImageView && it.drawable != null } }
        println("photo: ${saved(camera).map { "${it.name} ${it.length()} bytes" }}; gallery pages: ${pager.adapter!!.count}; " +
            "scanned: ${ShadowMediaScannerConnection.getSavedPaths()}")
        Phone.show(camera, "17b-gallery")
        camera.onBackPressedDispatcher.onBackPressed()
        Phone.idle(0)
        press(camera, 1500)
        println("a hold of 1.5 s (minimum ${(page(camera) as CameraFragment).binding!!.recordButton.minTime} s): recording " +
            "${(page(camera) as CameraFragment).recordingState.javaClass.simpleName}, no video kept: files ${saved(camera).map { it.name }}, " +
            "still on ${page(camera).javaClass.simpleName}")
        (page(camera) as CameraFragment).binding!!.audioSelection.isChecked = true
        press(camera, 4000)
        Phone.until("the video viewer") { page(camera).javaClass.simpleName == "VideoViewerFragment" }
        val video = Phone.views(camera.window.decorView).filterIsInstance<android.widget.VideoView>().first()
        println("a hold of 4 s: files ${saved(camera).map { "${it.name} ${it.length()} bytes" }}; the viewer plays " +
            "${shadowOf(video).videoURIString}, playing: ${video.isPlaying}")
        Phone.show(camera, "17c-video-viewer")
        PictureCamera.picture = null
        camera.finish()
        Phone.settle()
    }
}
