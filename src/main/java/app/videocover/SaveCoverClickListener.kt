package app.videocover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import java.io.ByteArrayOutputStream
import app.event.CommonEvent
import com.calsavia.blj.video.VideoCoverActivity

internal class SaveCoverClickListener(private val activity: VideoCoverActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no cover yet, the click is ignored and the screen stays open.
        activity.coverBitmap?.also {
            CommonEvent.postEvent("cover", it)
            // and as the page's result (JPEG bytes), for a host that started it for one (the H5 tab's BrowserResultObserver)
            val bytes = ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("cover", bytes.toByteArray()))
            activity.finish()
        }
    }
}
