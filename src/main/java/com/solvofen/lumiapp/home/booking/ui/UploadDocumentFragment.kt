/*
 * Fragment that passes a document image path, plus its type, image source and navigation origin
 * from its navigation arguments, to a Koin-provided view model. onCreate sets up the view model
 * before any view exists, so onViewCreated can already read the document type to title the
 * toolbar. handleAction maps UploadState values to back navigation. handleEffect maps UiNotice
 * values to an error dialog or a snackbar. Both return false for anything else.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import android.net.Uri
import java.io.File
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showSnackbar
import app.databinding.UploadDocumentBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadDocumentFragment : BaseFragment<UploadDocumentBindingBase, UploadDocumentViewModel>() {
    /**
     * Created through Koin for this fragment. The viewModel override below returns this same
     * instance.
     */
    private val uploadViewModel by viewModel<UploadDocumentViewModel>()
    private val navArgs by navArgs<UploadDocumentFragmentArgs>()
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_upload_document

    override val viewModel: UploadDocumentViewModel get() = uploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = navArgs.order
        val imagePath = navArgs.imagePath
        uploadViewModel.run {
            val source = navArgs.navigationSource
            this.selectedFile.value = Uri.fromFile(File(imagePath))
            // The arguments carry enum ordinals, and an index outside entries throws. They must
            // therefore match the declaration order of DocumentType and ImageSource.
            documentType = DocumentType.entries[navArgs.documentType]
            imageSource = ImageSource.entries[navArgs.documentSource]
            navigationSource = source
            // Runs after the fields above are set, and again on every onCreate, including
            // re-creation after a configuration change.
            compressDocumentIfNeeded(imagePath)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any document type other than LICENSE gets the ID document title.
        val title = if (uploadViewModel.documentType == DocumentType.LICENSE)
            getString(R.string.title_driving_license)
        else
            getString(R.string.title_id_document)

        with(binding as UploadDocumentBindingBase) {
            this@UploadDocumentFragment.setupToolbar(
                appBarBinding.toolbar,
                title
            )
        }
    }

    /**
     * Returns true when this fragment handled the action and false otherwise.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is UploadState.UploadDocument -> {
                // Pops back to the booking confirmation and keeps it on the stack, because
                // inclusive is false.
                findNavController().popBackStack(R.id.bookingConfirmationFragment, false)
                true
            }

            UploadState.Idle -> {
                // Idle returns to the previous screen only.
                findNavController().popBackStack()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        return when (effect) {
            is UiNotice.Error -> {
                // Every Error gets the same generic title and message, and the error's own details
                // are not shown.
                requireActivity().showAlertDialog(
                    getString(R.string.dialog_error_something_went_wrong_title),
                    getString(R.string.dialog_error_something_went_wrong_message),
                    getString(R.string.ok)
                )
                true
            }

            is UiNotice.Message -> {
                // A Message carries its own text, which the snackbar shows as is.
                showSnackbar(message = effect.message)
                true
            }

            else -> {
                false
            }
        }
    }
}
