/*
 * Sets a camera fragment's gallery thumbnail button to a circle-cropped image of the
 * output-directory file whose path sorts last.
 */
package camera

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import java.io.FileFilter
import kotlinx.coroutines.CoroutineScope

/** Shows the newest file of the output directory as the gallery thumbnail */
class InitializeUiContinuation constructor(private val fragment: CameraFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val outDir = fragment.outputDirectory
        val file = outDir.listFiles(FileFilter { file -> file.isFile })
        // File compares by path, so maxOrNull picks the file whose path sorts last; the result is
        // null if listing fails or finds no regular files.
        val lastFile = file?.maxOrNull()
        if (lastFile != null) {
            // Preview the newest file
            val uri = Uri.fromFile(lastFile)
            fragment.binding!!.photoViewButton.run {
                // post queues the padding and the Glide load onto the view's UI thread.
                post {
                    setPadding(20, 20, 20, 20)
                    Glide.with(fragment).load(uri).apply(RequestOptions.circleCropTransform())
                        .into(this as ImageView)
                }
            }
        }
    }
}
