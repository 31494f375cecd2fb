/*
 * Pages through the regular files of the directory named by the navigation arguments, one
 * PhotoFragment per file. onCreate builds the file list once; the pager adapter reads it and the
 * delete listener edits it, so both work on one list. A delete removes the current file from disk
 * and from the list, then has the adapter rebuild its pages.
 */
package com.calsavia.blj.imagepicker.camera.fragments.photo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.navArgs
import app.binding.camera.FragmentGalleryBinding
import gallery.GalleryArgs
import imagepicker.R
import java.io.File
import java.io.FileFilter
import utils.padWithDisplayCutout

class GalleryFragment : Fragment() {

    private val viewModel: GalleryArgs by navArgs()
    private var binding: FragmentGalleryBinding? = null
    private lateinit var mediaList: MutableList<File>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it mediaList, across configuration changes so the
        // directory is not scanned again.
        retainInstance = true
        // listFiles returns null when the path is not a readable directory, which falls back to an
        // empty list; subdirectories are filtered out. File ordering compares path strings, so
        // descending order puts IMG_2.jpg before IMG_10.jpg because '2' sorts after '1'.
        mediaList = File(viewModel.path()).listFiles(FileFilter { file -> file.isFile })
            ?.sortedDescending()?.toMutableList() ?: mutableListOf()
    }

    override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
        FragmentGalleryBinding.bind(inflater.inflate(R.layout.fragment_gallery, container, false)).also { binding = it }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            if (mediaList.isEmpty()) {
                deleteButton.isEnabled = false
                shareButton.isEnabled = false
            }
        }

        binding!!.viewPager.apply {

            offscreenPageLimit = 2
            adapter = PhotoPagerAdapter(childFragmentManager)

            // Make sure that the cutout "safe area" avoids the screen notch if any
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Use extension method to pad "inside" view containing UI elements
                binding!!.cutoutSafeArea.padWithDisplayCutout()
            }
        }

        binding!!.backImageButton.setOnClickListener { activity?.finish() }

        binding!!.shareButton.setOnClickListener { activity?.finish() }

        binding!!.backTypeButton.setOnClickListener { activity?.finish() }

        binding!!.postTypeButton.setOnClickListener {  }

        binding!!.deleteButton.setOnClickListener {
            // getOrNull yields null for an empty list, so the click does nothing when there is no
            // page to delete.
            mediaList.getOrNull(binding!!.viewPager.currentItem)?.let { mediaFile ->
                mediaFile.delete()
                mediaList.remove(mediaFile)
                binding!!.viewPager.adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    inner class PhotoPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        override fun getCount(): Int = mediaList.size
        override fun getItem(position: Int): Fragment = PhotoFragment.create(mediaList[position])
        /**
         * POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a deleted
         * file's page does not linger and the later pages shift down by one.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }
}
