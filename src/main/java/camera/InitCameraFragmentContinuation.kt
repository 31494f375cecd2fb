package camera

import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the camera use cases when the camera fragment is initialized.
 */
class InitCameraFragmentContinuation constructor(private val fragment: CameraFragment) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter fits the launch block type; it is unused here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bindCameraUseCases()
    }
}
