package camera

import android.util.Log
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import com.calsavia.blj.imagepicker.camera.CameraActivity
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment
import com.calsavia.blj.imagepicker.camera.widget.CircleProgressButtonView

/**
 * Starts and stops video recording for the capture button.
 */
class VideoCaptureListener(private val fragment: CameraFragment) : CircleProgressButtonView.LongPressListener {

    override fun onRecordStart() {
        // Make sure we are not already recording; a state that was never set counts as idle
        val recordingState = try {
            fragment.recordingState
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Starts only when no event has arrived yet or the last one was Finalize. Any other event
        // means a recording is still active.
        if (recordingState != null && recordingState !is VideoRecordEvent.Finalize) {
            return
        }

        // Each recording gets a new .mp4 file in the output directory.
        val videoFile = CameraActivity.createFile(fragment.outputDirectory, ".mp4")
        Log.i("CameraFragment", "outFile: $videoFile")

        val fileOutputOptions = FileOutputOptions.Builder(videoFile).build()

        // Configure Recorder and start recording to the output file.
        fragment.recording = fragment.videoCapture.output
            .prepareRecording(fragment.requireActivity(), fileOutputOptions)
            .apply {
                // Audio is added only when audioEnabled is set.
                if (fragment.audioEnabled) {
                    withAudioEnabled()
                }
            }
            // Recording events go to the fragment's listener on its fixed executor.
            .let { CameraFragment.device.start(it, fragment.fixedExecutor, fragment.listener) }

        Log.i("CameraFragment", "Recording started")
    }

    override fun onRecordFinish() {
        fragment.recording?.let {
            // Stops only a recording that is not already finalized. Clearing the reference makes a
            // second finish a no-op.
            val state = try {
                fragment.recordingState
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (state !is VideoRecordEvent.Finalize) {
                it.stop()
                fragment.recording = null
            }
        }
    }

    /**
     * A cancel stops the running recording, and its file is not kept.
     */
    override fun onRecordCancel() {
        // the hold was shorter than the minimum time: the recording stops and its file is not kept
        fragment.recording?.let {
            fragment.discard = true
            it.stop()
            fragment.recording = null
        }
    }

}
