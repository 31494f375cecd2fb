package lambda

import android.graphics.Bitmap
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.blj.video.VideoCoverActivity
import kotlin.jvm.internal.Ref

/**
 * Main-thread steps of the video-cover screen, told apart by kind. Kind 7: one more thumbnail
 * (frame.element) joins the strip; with the first one the video is loaded into the player and the
 * thumbnail becomes the cover frame's picture.
 */
class RunnableGroup(
    private val activity: VideoCoverActivity,
    private val videoItem: MediaModel,
    private val frame: Ref.ObjectRef<Bitmap>,
    private val kind: Int
) : Runnable {
    override fun run() {
        val thumbs = activity.thumbAdapter.items
        thumbs.add(frame.element)
        activity.thumbAdapter.notifyItemInserted(thumbs.size - 1)
        if (thumbs.size == 1) {
            activity.binding.vv.setVideoPath(videoItem.originalPath)
            activity.binding.thumChooseTrayView.setCurrentBitmap(frame.element)
        }
    }
}
