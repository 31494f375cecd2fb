/*
 * Wraps a camera fragment as a no-argument suspend function that binds the fragment's camera use
 * cases when invoked.
 */
package camera

import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment

/** Runs [CameraFragment.bindCameraUseCases] for the given fragment. */
class BindCameraUseCasesContinuation constructor(private val fragment: CameraFragment) :
    suspend () -> Unit {

    override suspend fun invoke() {
        fragment.bindCameraUseCases()
    }
}
