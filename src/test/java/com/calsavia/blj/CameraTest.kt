/*
 * Runs the in-app CameraActivity against a device camera whose picture is set before opening.
 * StartCamera.press stands for a touch held for the given milliseconds: a short one takes a photo
 * and moves to the GalleryFragment, while a long one records a video and moves to the
 * VideoViewerFragment. StartCamera.page and StartCamera.saved report the current fragment and the
 * files written so far. The tests check the files, the media scanner, the gallery pager, the share
 * and delete buttons, and the front lens's mirroring.
 */
package com.calsavia.blj

import android.widget.VideoView
import androidx.camera.video.VideoRecordEvent
import androidx.viewpager.widget.ViewPager
import com.calsavia.blj.imagepicker.camera.CameraActivity
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import com.calsavia.blj.imagepicker.camera.fragments.photo.GalleryFragment
import com.calsavia.blj.imagepicker.camera.fragments.video.VideoViewerFragment
import device.PictureCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection

/** The in-app camera on the stand-in camera: tap for a photo and the gallery, hold for a video and the viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraTest : PhoneTest() {

    private lateinit var camera: CameraActivity

    @Before
    fun open() {
        Phone.boot()
        // The scene is set before the camera opens so the capture sees it.
        PictureCamera.picture = StartCamera.scene("8")
        // Opened from a bare Activity rather than from the app's own screens.
        camera = StartCamera.open(Phone.launch(android.app.Activity::class.java))
    }

    @Test
    fun aTapTakesAPhotoForTheGalleryAndAHoldAVideoForTheViewer() {
        // A 100 ms press counts as a tap and takes a photo.
        StartCamera.press(camera, 100)
        Phone.until("the gallery") { StartCamera.page(camera) is GalleryFragment }
        val photo = StartCamera.saved(camera).single()
        assertEquals("jpg", photo.extension)
        // The saved JPEG decodes to a width of 480.
        assertEquals(480, android.graphics.BitmapFactory.decodeFile(photo.path).width)
        // Exactly the new photo's path went to the media scanner.
        assertEquals(setOf(photo.path), ShadowMediaScannerConnection.getSavedPaths())
        val pager = Phone.views(camera.window.decorView).filterIsInstance<ViewPager>().first()
        // The gallery pager holds only the one photo.
        assertEquals(1, pager.adapter!!.count)
        // Back leaves the gallery for the capture screen again.
        camera.onBackPressedDispatcher.onBackPressed()
        Phone.idle(0)
        // A 4000 ms hold records a video instead.
        StartCamera.press(camera, 4000)
        Phone.until("the video viewer") { StartCamera.page(camera) is VideoViewerFragment }
        val video = StartCamera.saved(camera).last()
        assertEquals("mp4", video.extension)
        val viewer = Phone.views(camera.window.decorView).filterIsInstance<VideoView>().first()
        // The viewer plays the saved mp4 by its file URI.
        assertEquals(android.net.Uri.fromFile(video).toString(), shadowOf(viewer).videoURIString)
    }

    @Test
    fun aHoldShorterThanTheMinimumSavesNothing() {
        StartCamera.press(camera, 1500)
        val fragment = StartCamera.page(camera) as CameraFragment
        // After a 1500 ms hold the recording has finalized, but no file was kept.
        assertTrue(fragment.recordingState is VideoRecordEvent.Finalize)
        assertEquals(emptyList<java.io.File>(), StartCamera.saved(camera))
    }

    @Test
    fun theGalleryDeletesFromItsListAndShareFinishes() {
        StartCamera.press(camera, 100)
        Phone.until("the gallery") { StartCamera.page(camera) is GalleryFragment }
        val pager = Phone.views(camera.window.decorView).filterIsInstance<ViewPager>().first()
        camera.findViewById<android.view.View>(R.id.delete_button).performClick()
        // Delete removes the photo from the pager and from disk.
        assertEquals(0, pager.adapter!!.count)
        assertEquals(0, StartCamera.saved(camera).size)
        camera.findViewById<android.view.View>(R.id.share_button).performClick()
        // Share finishes the camera activity.
        assertTrue(camera.isFinishing)
    }

    @Test
    fun theSwitchTurnsToTheFrontLensWhosePhotoIsMirrored() {
        (StartCamera.page(camera) as CameraFragment).binding!!.switchCameraButton.performClick()
        // Drains the looper so the lens switch completes before the press.
        Phone.idle(0)
        StartCamera.press(camera, 100)
        Phone.until("the gallery") { StartCamera.page(camera) is GalleryFragment }
        val photo = android.graphics.BitmapFactory.decodeFile(StartCamera.saved(camera).single().path)
        // For a 240-pixel-wide band starting at x0, counts the columns with any strongly red pixel
        // in rows 200 to 399.
        fun white(x0: Int) = (x0 until x0 + 240).count { x -> (200 until 400).any { y -> android.graphics.Color.red(photo.getPixel(x, y)) > 200 } }
        // The left band has no bright pixels and the right one does, so the picture came out
        // mirrored.
        assertTrue(white(0) == 0 && white(240) > 0)
    }
}
