package camera

import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Rebinds the camera use cases when the camera is switched.
 *
 */
class SwitchCameraContinuation constructor(private val fragment: CameraFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; all the work happens in bindCameraUseCases.
        fragment.bindCameraUseCases()
    }
}
