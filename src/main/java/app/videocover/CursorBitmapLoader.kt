/*
 * Grabs the video frame at a millisecond position, stores it as the activity's cover, and posts a
 * 36 by 48 dp scaled copy to the cover tray. Extraction runs on the caller's thread, and the scope
 * is used only to switch to Main for the view update. Any failure is logged and swallowed.
 */
package app.videocover

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import app.context.AppContextHolder
import app.util.LogUtil
import com.calsavia.blj.video.VideoCoverActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获取指定帧的缩略图
 */
internal class CursorBitmapLoader(
    private val activity: VideoCoverActivity,
    private val cursor: Long
) {

    fun load(scope: CoroutineScope) {
        try {
            MediaMetadataRetriever().run {
                try {
                setDataSource(activity, Uri.parse(activity.videoPath))
                // 毫秒转微秒
                val frame = getFrameAtTime(cursor * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
                // The cover is assigned before the null check, so a missing frame clears any
                // earlier cover.
                activity.coverBitmap = frame
                // A null frame throws here and lands in the outer catch, so the tray is not
                // updated.
                requireNotNull(frame).also {
                    val toPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 36f, AppContextHolder.inst.resources.displayMetrics
                    );
                    val w = toPx.toInt();
                    val h = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 48f, AppContextHolder.inst.resources.displayMetrics
                    ).toInt()
                    val scaledBitmap = Bitmap.createScaledBitmap(it, w, h, false)
                    scope.launch(Dispatchers.Main) {
                        activity.binding.thumChooseTrayView.setCurrentBitmap(scaledBitmap)
                    }
                }
                } finally {
                    // Release runs even when extraction fails, before the outer catch logs the
                    // error.
                    release()
                }
            }
        } catch (e: Throwable) {
            LogUtil.d("获取Bitmap异常", Log.getStackTraceString(e))
        }

    }
}
