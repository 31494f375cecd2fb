package camera

import android.os.Bundle
import androidx.navigation.NavDirections
import app.imagepicker.IdRes

/**
 * Camera -> gallery of the photos in [rootDirectory] (argument "root_directory", read by GalleryArgs).
 */
class PhotoDirections(private val rootDirectory: String) : NavDirections {
    override fun getActionId(): Int = IdRes.action_camera_to_gallery

    override fun getArguments(): Bundle = Bundle().apply { putString("root_directory", rootDirectory) }
}
