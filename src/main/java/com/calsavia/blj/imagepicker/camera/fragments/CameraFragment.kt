/*
 * Runs the camera screen. onViewCreated creates the single-thread executor and the output folder,
 * wires the buttons and starts UI set-up. If CAMERA and RECORD_AUDIO are both granted, it launches
 * camera start-up at once. Otherwise it does so after the launcher reports CAMERA granted.
 * bindCameraUseCases builds a preview, a still capture and an HD-or-lower recorder for the chosen
 * lens and hands them to device. The callback from device stores the bound camera and the capture
 * objects in fields read elsewhere. Recording events reach listener, which deletes discarded
 * files, logs failures or shows the video. onDestroyView closes any recording and releases the
 * binding and executor.
 */
package com.calsavia.blj.imagepicker.camera.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.camera.FragmentCameraBinding
import app.core.CallbackDispatcher
import camera.CameraXCapture
import camera.CaptureDevice
import camera.InitCameraFragmentContinuation
import camera.InitializeUiContinuation
import camera.PhotoDirections
import camera.ShowVideoContinuation
import camera.SwitchCameraContinuation
import camera.VideoCaptureListener
import com.calsavia.blj.imagepicker.camera.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileFilter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera screen: preview, tap the round button for a photo, hold it for a video (with sound
 * when audioSelection is checked), switch lens, torch, and the last shot as a round thumbnail that
 * opens the gallery.
 */
class CameraFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: FragmentCameraBinding? = null

    @JvmField
    var imageCapture: ImageCapture? = null

    @JvmField
    var isBackCamera = true

    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only in the bind callback; reading it before the first bind throws.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Holds the last event listener received; reading it before any event throws.
     */
    lateinit var recordingState: VideoRecordEvent
    /** the recording running (CameraX's Recording on a phone) */
    var recording: AutoCloseable? = null
    /** set when a hold shorter than the minimum time cancels the recording: its file is not kept */
    var discard = false
    /**
     * Follows the audioSelection checkbox and starts false.
     */
    var audioEnabled = false
    private var camera: Camera? = null

    /** recording events arrive on the main thread */
    val fixedExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /** keeps the latest recording state; a finished recording opens the video viewer */
    val listener = Consumer<VideoRecordEvent> { event ->
        recordingState = event
        if (event is VideoRecordEvent.Finalize) {
            if (discard) {
                // Cleared first, so the next recording is kept unless it is discarded again.
                discard = false
                // The output URI's path is used as a file path to delete the unwanted video.
                event.outputResults.outputUri.path?.let { File(it).delete() }
            } else if (event.hasError()) {
                Log.e("CameraFragment", "Video capture failed: ${event.error}", event.cause)
            } else {
                // Launched in the view's lifecycle scope, so it is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = ShowVideoContinuation(this, event))
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, since result launchers must be
     * registered before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants[Manifest.permission.CAMERA] == true) {
                viewLifecycleOwner.lifecycleScope.launch(block = InitCameraFragmentContinuation(this))
            } else {
                // Refusing the camera closes the whole host activity.
                activity?.finish()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCameraBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new executor for each view, shut down again in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        outputDirectory = CameraActivity.getOutputDirectory(requireContext())
        val binding = binding!!
        binding.recordButton.setOnClickListener(CallbackDispatcher(this, TAP_KIND))
        binding.recordButton.setOnLongClickListener(VideoCaptureListener(this))
        binding.audioSelection.setOnCheckedChangeListener { _, checked -> audioEnabled = checked }
        binding.switchCameraButton.setOnClickListener {
            isBackCamera = !isBackCamera
            viewLifecycleOwner.lifecycleScope.launch(block = SwitchCameraContinuation(this))
        }
        binding.torchButton.setOnClickListener {
            val camera = camera ?: return@setOnClickListener
            // Toggles the torch: any state other than ON turns it on.
            val on = camera.cameraInfo.torchState.value != androidx.camera.core.TorchState.ON
            if (camera.cameraInfo.hasFlashUnit()) camera.cameraControl.enableTorch(on)
            it.isSelected = on
        }
        binding.photoViewButton.setOnClickListener {
            // The gallery opens only when the folder holds at least one file; a null listing
            // counts as empty.
            if (outputDirectory.listFiles(FileFilter { file -> file.isFile })?.isNotEmpty() == true) {
                findNavController().navigate(PhotoDirections(outputDirectory.absolutePath))
            }
        }
        binding.quitButton.setOnClickListener { activity?.finish() }
        // UI set-up starts before the permission check and does not wait on it.
        viewLifecycleOwner.lifecycleScope.launch(block = InitializeUiContinuation(this))
        val needed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Both permissions already granted: start the camera now; otherwise ask for both.
        if (needed.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            viewLifecycleOwner.lifecycleScope.launch(block = InitCameraFragmentContinuation(this))
        } else {
            permissionLauncher.launch(needed)
        }
    }

    /** Binds preview, photo and video capture for the chosen lens to this view's lifecycle. */
    fun bindCameraUseCases() {
        // Does nothing once the view is gone.
        val binding = binding ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)))
            .build()
        val video = VideoCapture.withOutput(recorder)
        val selector = if (isBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        // The bound camera and capture objects are stored only in the callback. Until it runs, the
        // fields keep whatever an earlier bind left.
        device.bind(this, selector, preview, capture, video) { bound ->
            camera = bound
            imageCapture = capture
            videoCapture = video
        }
    }

    override fun onDestroyView() {
        // Closing stops any recording in progress before the view goes away.
        recording?.close()
        recording = null
        binding = null
        cameraExecutor.shutdown()
        super.onDestroyView()
    }

    companion object {
        /** The phone's camera: CameraX, unless the phone is given another. */
        @JvmField
        var device: CaptureDevice = CameraXCapture

        /** CallbackDispatcher kind of the capture button's tap (CircleProgressButtonView reads only its target) */
        private const val TAP_KIND = 30
    }
}
