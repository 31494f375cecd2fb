/*
 * Decides on creation whether the camera page can open at once: when every permission in
 * CameraPermissions.REQUIRED is already granted it navigates straight on, otherwise it launches
 * one system request for the whole list and leaves the answer to the dispatcher registered as the
 * launcher's callback.
 */
package com.calsavia.blj.imagepicker.camera.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.CallbackDispatcher
import app.imagepicker.IdRes
import common.CameraPermissions

/**
 * Asks for the camera permissions before the camera opens; the answer is handled by
 * CallbackDispatcher kind 21 (all granted -> onPermissionsGranted, else a toast).
 */
class PermissionsFragment : Fragment() {

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the dispatcher receives a map of permission to granted
     * flag.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(this, 21) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasPermissions(requireContext())) {
            onPermissionsGranted()
        } else {
            permissionLauncher.launch(CameraPermissions.REQUIRED)
        }
    }

    /** Opens the camera page. */
    fun onPermissionsGranted() {
        findNavController().navigate(IdRes.take_photo_fragment)
    }

    companion object {
        fun hasPermissions(context: Context) = CameraPermissions.REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
