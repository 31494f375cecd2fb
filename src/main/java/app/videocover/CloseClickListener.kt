/*
 * Click handler that closes the video cover screen by finishing its activity.
 */
package app.videocover

import android.view.View
import com.calsavia.blj.video.VideoCoverActivity

internal class CloseClickListener(private val activity: VideoCoverActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.finish()
    }
}
