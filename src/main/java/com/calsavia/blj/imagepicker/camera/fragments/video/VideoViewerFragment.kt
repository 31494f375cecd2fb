/*
 * Plays the video at the URI passed in the navigation arguments in a VideoView with a
 * MediaController, starting as soon as the view is created. onDestroyView stops playback and
 * clears the views before dropping the binding.
 */
package com.calsavia.blj.imagepicker.camera.fragments.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.camera.FragmentVideoViewerBinding
import imagepicker.R
import video.VideoViewerArgs

class VideoViewerFragment : Fragment() {

    private val navArgs: VideoViewerArgs by navArgs()
    private var binding: FragmentVideoViewerBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        FragmentVideoViewerBinding.bind(inflater.inflate(R.layout.fragment_video_viewer, container, false)).also { binding = it }
        return binding!!.root
    }

    override fun onDestroyView() {
        // The first two teardown steps reach their views through binding, so they must run before
        // it is set to null below.
        binding?.videoView?.stopPlayback()
        binding?.frameLayout?.removeAllViews()
        mediaController.removeAllViews()

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.backTypeButton.setOnClickListener { activity?.finish() }
        binding!!.postTypeButton.setOnClickListener {  }
        binding!!.videoView.also {
            it.setVideoURI(navArgs.uri())
            it.setMediaController(mediaController)
            it.start()
        }
    }

    /**
     * lazy defers creation until onViewCreated first reads it, when the fragment is attached and
     * requireContext succeeds; after that this one instance is reused.
     */
    private val mediaController: MediaController by lazy { MediaController(requireContext()) }
}
