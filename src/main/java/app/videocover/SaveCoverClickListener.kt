package app.videocover

import android.view.View
import app.event.CommonEvent
import com.calsavia.blj.video.VideoCoverActivity

internal class SaveCoverClickListener(private val activity: VideoCoverActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no cover yet, the click is ignored and the screen stays open.
        activity.coverBitmap?.also {
            CommonEvent.postEvent("cover", it)
            activity.finish()
        }
    }
}
