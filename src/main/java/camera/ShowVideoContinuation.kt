/*
 * Navigates from the camera fragment to the video screen, passing the output URI of a finished
 * recording.
 */
package camera

import androidx.camera.video.VideoRecordEvent
import androidx.navigation.fragment.findNavController
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Function used to preview a video
 *
 */
class ShowVideoContinuation constructor(
        private val fragment: CameraFragment,
        private val event: VideoRecordEvent
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = fragment.findNavController()
        // The event must be a VideoRecordEvent.Finalize, because any other event makes this cast
        // throw ClassCastException.
        val uri = (event as VideoRecordEvent.Finalize).outputResults.outputUri
        controller.navigate(ShowVideoDirections(uri))
    }
}
