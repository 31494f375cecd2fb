package com.calsavia.blj.imagepicker.camera.fragments.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.io.File

/** One page of the gallery: the photo in the file of argument "file", fitted to the page. */
class PhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(this@PhotoFragment).load(File(requireArguments().getString("file")!!)).into(this)
        }

    companion object {
        fun create(file: File) = PhotoFragment().apply { arguments = bundleOf("file" to file.absolutePath) }
    }
}
