/*
 * Receives the outcome of saving a captured image. Both outcomes clear the view model's capturing
 * flag. A successful save navigates to the document upload screen with the saved file's path. A
 * failure is logged and shown as a snackbar.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.data.models.Order
import java.io.File

class ImageCaptureCallback(
  private val fragment: CameraFragment,
  private val outputFile: File,
  val order: Order,
  val documentType: DocumentType
) : ImageCapture.OnImageSavedCallback {
  override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
    fragment.viewModel.isCapturing.value = false
    // The saved URI can be null, so the output file's own URI is used instead; only its path is
    // passed on.
    val savedUri = outputFileResults.savedUri ?: Uri.fromFile(outputFile)
    // Document type and image source travel as enum ordinals, so reordering either enum changes
    // the numbers the upload screen receives.
    val action = ActionCameraFragmentToUploadDocumentFragment(
      order,
      documentType.ordinal,
      ImageSource.CAMERA.ordinal,
      fragment.args.navigationSource,
      savedUri.path!!
    )
    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(action)
  }

  override fun onError(exception: ImageCaptureException) {
    fragment.viewModel.isCapturing.value = false
    timber.log.Timber.e(exception)
    fragment.getString(R.string.error_capturing_image).also { message ->
      fragment.showSnackbar(message)
    }
  }
}
