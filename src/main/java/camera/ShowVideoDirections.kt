package camera

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import app.imagepicker.IdRes

/**
 * Camera -> video viewer playing [uri] (argument "uri", read by VideoViewerArgs).
 */
class ShowVideoDirections(private val uri: Uri) : NavDirections {
    override fun getActionId(): Int = IdRes.action_camera_fragment_to_video_viewer

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("uri", uri) }
}
