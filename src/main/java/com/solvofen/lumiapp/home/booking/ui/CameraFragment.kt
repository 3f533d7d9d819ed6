/*
 * In onCreate the navigation arguments seed the view model's order and document type. In
 * onViewCreated the camera starts at once if the permission is already held. Otherwise it starts
 * after the permission prompt grants it. The preview and imageCapture fields stay null until
 * something assigns them. A capture action that arrives while imageCapture is null is consumed and
 * does nothing.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.databinding.CameraBinding
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showSnackbar
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the document camera (CameraX): asks for the camera permission, binds the preview and
 * the still capture to the view's lifecycle, and on a shutter tap saves the picture to the cache
 * and opens the upload screen with it.
 */
class CameraFragment : BaseFragment<CameraBinding, CameraViewModel>() {

    override val layoutId: Int = R.layout.camera_fragment
    override val viewModel by viewModel<CameraViewModel>()

    val args by navArgs<CameraFragmentArgs>()

    var preview: Preview? = null
    var imageCapture: ImageCapture? = null

    /**
     * The launcher is registered as a field, before the fragment is created, as the result API
     * needs. A denial shows the capture-error snackbar and leaves the camera unbound.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else showSnackbar(getString(R.string.error_capturing_image))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orderFlow.value = args.order
        // The int argument indexes DocumentType.entries, so a value outside 0 to size-1 throws.
        viewModel.documentType = DocumentType.entries[args.documentType]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding!!.headerBinding.toolbar, getString(R.string.title_id_document))
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    fun startCamera() {
        val previewView = binding!!.previewView
        // getInstance returns a future; CameraBinder runs on the main executor once the provider
        // is ready.
        val future = ProcessCameraProvider.getInstance(requireContext())
        // previewView.display is null until the view is attached, so rotation then falls back to
        // 0.
        future.addListener(
            CameraBinder(this, future, AspectRatio.RATIO_DEFAULT, previewView.display?.rotation ?: 0, previewView),
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    override fun handleAction(action: UiEvent): Boolean {
        // Any other event returns false, so this fragment leaves it unhandled.
        if (action !is CameraAction.CaptureImage) return false
        val capture = imageCapture ?: return true
        viewModel.isCapturing.value = true
        // The name is the lowercased type name, then the current milliseconds. For example, a type
        // named FRONT at 12345 ms gives front_12345.jpg, so repeated shots do not overwrite one
        // another.
        val file = File(requireContext().cacheDir, "${action.documentType.name.lowercase()}_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            ImageCaptureCallback(this, file, action.order, action.documentType),
        )
        return true
    }
}
