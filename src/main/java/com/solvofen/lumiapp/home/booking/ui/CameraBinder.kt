/*
 * Runnable that, once the camera provider future completes, builds a preview and a full-quality
 * image capture use case, stores both on the fragment, and binds them with the back camera to the
 * fragment's view lifecycle. Both use cases share the same aspect ratio and rotation. The flash
 * mode comes from the fragment's view model when the use case is built. Failure to get the
 * provider or to bind is logged rather than thrown.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture

class CameraBinder(
  private val fragment: CameraFragment,
  private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
  private val aspectRatio: Int,
  private val rotation: Int,
  private val previewView: PreviewView,
) : Runnable {
  override fun run() {
    // get() blocks until the future completes; on failure the run ends before the fragment's use
    // cases are touched.
    val cameraProvider = try {
      cameraProviderFuture.get()
    } catch (e: Exception) {
      timber.log.Timber.e(e)
      return
    }
    checkNotNull(cameraProvider) { "Camera initialization failed." }

    // the default ratio falls back to 4:3
    fragment.preview = Preview.Builder()
      .setTargetAspectRatio(
        if (aspectRatio == AspectRatio.RATIO_DEFAULT) AspectRatio.RATIO_4_3 else aspectRatio
      )
      .setTargetRotation(rotation).build()
    // The flash mode is read once here, so later changes to the view model's flashMode do not
    // reach this ImageCapture until the binder runs again.
    fragment.imageCapture = ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
      .setFlashMode(fragment.viewModel.flashMode.value)
      .setTargetAspectRatio(
        if (aspectRatio == AspectRatio.RATIO_DEFAULT) AspectRatio.RATIO_4_3 else aspectRatio
      )
      .setTargetRotation(rotation).build()

    // Unbinding first drops any use cases bound by an earlier run before the new pair is bound.
    cameraProvider.unbindAll()
    try {
      cameraProvider.bindToLifecycle(
        fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, fragment.preview, fragment.imageCapture
      )
      // The surface provider is attached only after a successful bind; if binding throws, the
      // preview stays unattached.
      fragment.preview?.setSurfaceProvider(previewView.surfaceProvider)
    } catch (exc: Exception) {
      timber.log.Timber.e(exc)
    }
  }
}
