/*
 * Holds the state for uploading a document image: a picked image is compressed, its path stored in
 * documentPath, and later sent to the user repository, with the outcome written into uploadResult.
 * Compression toggles isProcessing, and loadingState merges that flag with uploadResult into one
 * Boolean. documentType must be assigned before upload is called, and compression should finish
 * first so the compressed path is the one uploaded.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.lambdas2.NavActionHandler
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.user.UserDataSource
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import java.io.File

class UploadDocumentViewModel(
    context: Context,
    private val userRepository: UserDataSource,
    internal val analytics: AnalyticsFlows,
) : BaseViewModel<UploadState, UiNotice>(context) {

    /**
     * Read by upload for both the analytics event and the repository call; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var documentType: DocumentType

    var imageSource = null as ImageSource?

    var navigationSource: BookingConfirmationSource = BookingConfirmationSource.Booking

    val selectedFile = MutableStateFlow<Uri?>(null)

    val documentPath = MutableStateFlow<String?>(null)

    /**
     * Same MutableStateFlow instance as documentPath, so a write through either name is seen by
     * collectors of both.
     */
    val documentPathAlias = documentPath

    val isProcessing = MutableStateFlow(false)
    val uploadResult = MutableStateFlow<UiResult<ListResponse<Document>>>(UiResult.Loading)

    // Busy while the image is being compressed or while the upload result reports it.
    val loadingState = lazy {
        // Because of the lazy, the combined flow is only created and started when loadingState is
        // first read; from then it runs eagerly in viewModelScope.
        combine(isProcessing, uploadResult) { isCompressing, uploadResult ->
            isCompressing || uploadResult.isFailure
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )
    }

    fun upload() {
        val navSource = navigationSource
        val documentType = this.documentType
        // The screen name is my_bookings only for the MyBookings source; Booking and any other
        // source report booking_confirmation.
        analytics.sendEvent(
            Event(
                name = "upload_tapped",
                params = hashMapOf(
                    "screen_name" to if (navSource == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation",
                    "document_type" to documentType.name
                )
            )
        )
        val file = documentPath.value
        // A null, empty or whitespace-only path skips the upload and shows a localized message
        // asking for an image instead.
        if (!file.isNullOrBlank()) {
            execute(
                uploadResult,
                action = { userRepository.getDocuments(this.documentType, file) },
                NavActionHandler(this, 10)::invoke
            )
        } else {
            sendEffect(
                UiNotice.Message(
                    message = LokaliseContextWrapper.wrap(getApplication<Application>()).resources.getString(
                        R.string.upload_image_first
                    )
                )
            )
        }
    }

    fun compressDocumentIfNeeded(path: String) {
        viewModelScope.launch {
            isProcessing.value = true
            val imageFile = File(path)
            val compressedImageFile: File = Compressor.compress(
                getApplication<Application>(),
                imageFile
            ) { default() }
            // Replaces the picked path with the compressed file's path, so the next upload sends
            // the compressed copy.
            documentPath.value = compressedImageFile.absolutePath
            isProcessing.value = false
            // Integer division by 1,000,000 truncates, so 2,500,000 bytes logs as 2 and anything
            // under 1,000,000 bytes logs as 0.
            val initialImageSize: Long = imageFile.length() / 1000000
            val compressedImageSize: Long = compressedImageFile.length() / 1000000
            timber.log.Timber.d("image size reduced from:" + "$initialImageSize, to: $compressedImageSize")
        }
    }
}
