/*
 * Backs a booking confirmation screen. It keeps the loaded order in one `MutableStateFlow` of
 * `UiResult` and derives many read-only `StateFlow`s from it with `map` and `combine`: payment
 * text, cancel and flight sections, rewards and extension state. Each derived flow is created
 * `lazy`, so it starts on first read, and `SharingStarted.Eagerly` keeps it collecting in
 * `viewModelScope` from then on. Document upload copies a picked image into the cache, sends it
 * through `userRepository`, and merges the returned URLs with the previous ones. `loadOrder`
 * supplies the order; `uploadDocument` and `submitFlightCode` return silently while `order` is
 * still null.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import android.net.Uri
import app.network.toUiResult
import java.io.File
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.CabinClass
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.home.booking.ui.BookingAction.ChooseImage
import kotlinx.coroutines.launch

/**
 * The repositories, analytics and preferences are `internal`, so code in the same module can read
 * them, including the helpers below that receive `this`.
 */
class BookingConfirmationViewModel(
    context: Context,
    internal val bookingRepository: BookingApi,
    internal val userRepository: UserDataSource,
    internal val analytics: AnalyticsFlows,
    internal val generalPreferences: AppPreferences,
    internal val remoteConfigsManager: RemoteConfigsManager,
    private val loyaltyProgramSummaryUseCase: LanguageUseCase,
) : BaseViewModel<BookingAction, ViewEffect>(context) {

    /**
     * Starts as Loading. Every flow derived from it treats any state whose `dataOrNull()` is null
     * as no order loaded.
     */
    internal val orderState = MutableStateFlow<UiResult<Order>>(UiResult.Loading)
    val order by lazy {
        orderState.map { orderState ->
            orderState.dataOrNull()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val paymentStatusText by lazy {
        PaymentStatusTextMappingFlow(orderState, this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Stays `Booking` until `loadOrder` replaces it.
     */
    private val confirmationSource = MutableStateFlow(BookingConfirmationSource.Booking)
    val sourceFlow: StateFlow<BookingConfirmationSource> = confirmationSource

    // Image upload
    private val passportUploadState = MutableStateFlow<UiResult<UploadDocumentOutput>>(UiResult.Loading)

    /**
     * `passportUrl` and `licenseUrl` both read the single upload state, so each stays null until
     * an upload yields data.
     */
    val passportUrl by lazy {
        passportUploadState.map { uploadState ->
            uploadState.dataOrNull()?.passportUrl
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
    val licenseUrl by lazy {
        passportUploadState.map { uploadState ->
            uploadState.dataOrNull()?.licenseUrl
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    //region Image upload
    private val pendingImageState = MutableStateFlow<ChooseImage?>(null)
    val pendingImage: StateFlow<ChooseImage?> = pendingImageState

    /** The URL of the document image shown magnified over the screen; null while none is open. */
    @JvmField
    val pendingImageFlow = MutableStateFlow<String?>(null)

    /**
     * Uploads the image picked from the gallery as the customer's [type] document; the shown
     * passport and licence images follow the answer.
     */
    fun uploadDoc(context: Context, uri: Uri, type: DocumentType) {
        viewModelScope.launch {
            // There is one cache file per document type; for example, a licence is written to
            // "document_license". Re-uploading the same type overwrites the earlier copy.
            val file = File(context.cacheDir, "document_${type.name.lowercase()}")
            // `openInputStream` can return null. Then `copied` is null and the upload ends below
            // without touching the upload state.
            val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            if (copied == null) return@launch
            // The previous URLs are read before the state is set to Empty, so they can survive a
            // response that lacks one type, or a failed request.
            val previous = passportUploadState.value.dataOrNull()
            passportUploadState.value = UiResult.Empty
            val result = userRepository.getDocuments(type, file.path).toUiResult()
            passportUploadState.value = when (result) {
                is UiResult.Success -> {
                    // Example: previous passport URL A and licence URL B, and the response lists
                    // only a licence with URL C, giving passport A and licence C. Any document
                    // whose type is not `LICENSE` counts as the passport.
                    val documents = result.data.data
                    UiResult.Success(
                        UploadDocumentOutput(
                            passportUrl = documents.firstOrNull { it.type != DocumentType.LICENSE }?.url ?: previous?.passportUrl,
                            licenseUrl = documents.firstOrNull { it.type == DocumentType.LICENSE }?.url ?: previous?.licenseUrl,
                        )
                    )
                }
                is UiResult.Failure -> if (previous != null) UiResult.Success(previous) else result
                else -> UiResult.Empty
            }
        }
    }

    /**
     * Does not pick the image itself; it sends a `ChooseImage` action carrying the loaded order,
     * type and source.
     */
    fun uploadDocument(type: DocumentType, imageSource: ImageSource) {
        val order = order.value ?: return
        sendAction(BookingAction.ChooseImage(order, type, imageSource))
    }
    //endregion

    //region Flight Code
    private val flightCodeSubmitState = MutableStateFlow<UiResult<Unit>>(UiResult.Loading)
    val flightCodeSubmitResult: StateFlow<UiResult<Unit>> = flightCodeSubmitState
    /**
     * Set from user input; `enableFlightCodeSubmit` re-checks it on every change.
     */
    internal val flightCode = MutableStateFlow<String?>(null)

    /**
     * True once a submission produced data, or when the loaded order already has a non-empty
     * `flightNo`.
     */
    val flightCodeSubmitted by lazy {
        combine(this.orderState, this.flightCodeSubmitState) { orderState, flightCodeSubmitResult ->
            flightCodeSubmitResult.dataOrNull() != null
                    || !orderState.dataOrNull()?.flightNo.isNullOrEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Also true with no order loaded, because a null cabin class is not `Business`.
     */
    val flightVisibility by lazy {
        combine(this.flightCodeSubmitted, this.orderState) { flightCodeSubmitted, orderState ->
            flightCodeSubmitted || orderState.dataOrNull()?.cabinClass != CabinClass.Business
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * The submit state must still equal `UiResult.Loading`, its initial value. With the range 2 to
     * 10, "AB" passes, while "A" and an 11-character code do not.
     */
    val enableFlightCodeSubmit by lazy {
        combine(
            this.flightCodeSubmitted,
            this.flightCode,
            this.flightCodeSubmitState
        ) { flightCodeSubmitted, code, submitResult ->
            flightCodeSubmitted.not() && submitResult == UiResult.Loading && !code.isNullOrBlank()
                    && code.length >= flightCodeLengthRange.first && code.length <= flightCodeLengthRange.second
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Returns silently when the order, its reference number or the entered code is missing or
     * blank.
     */
    fun submitFlightCode() {
        val order = order.value ?: return
        val referenceNo = order.referenceNo
        val code = flightCode.value
        val displayId = order.displayId

        if (referenceNo.isNullOrBlank() || code.isNullOrBlank())
            return

        // `execute` gets `flightCodeSubmitState` to report into. The trailing block, taking the
        // `Unit` result, logs `flightCodeAdded` with the order's `displayId`.
        execute(flightCodeSubmitState, { bookingRepository.setFlightCode(referenceNo, code) }) { _: Unit ->
            event(BookingEvents.flightCodeAdded(displayId))
        }
    }
    /** Sends [event] to the analytics trackers. */
    private fun event(event: Event) = analytics.sendEvent(event)
    //endregion

    val hideCancelSection by lazy {
        // Hidden (true) while no order is loaded. Otherwise it is hidden only when the status is
        // cancelled, checked in or refunded.
        orderState.map { orderState ->
            val order = orderState.dataOrNull() ?: return@map true
            val bookingStatus = order.status

            return@map (bookingStatus.isCancelled || bookingStatus.isCheckedIn || bookingStatus.isRefunded)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    val creditCardRequired by lazy {
        // False unless the order has extra details and their flag is exactly true.
        orderState.map { it.dataOrNull()?.bookingExtraDetails?.creditCardRequired == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Null at start. It is combined with the order state, so the summary is rebuilt whenever
     * either changes.
     */
    internal val loyaltyProgramSummaryState = MutableStateFlow<RewardDetails?>(null)
    val loyaltyProgramSummary by lazy {
        combine(orderState, loyaltyProgramSummaryState) { orderState, rewardDetails ->
            loyaltyProgramSummary(loyaltyProgramSummaryUseCase, orderState, rewardDetails)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** True while the booking earned loyalty rewards (their summary is shown). */
    val rewardsVisible by lazy {
        loyaltyProgramSummary.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val isBookingExtended by lazy {
        // Extended means the order carries a non-null `bookingExtension`; no data counts as not
        // extended.
        this.orderState.map { orderState -> orderState.dataOrNull()?.bookingExtension != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val isBookingExtendable by lazy {
        // Built from the derived `order` flow, not the raw `orderState`.
        BookingExtendableFlow(this.order, this).stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** The booking [referenceNo] as [source] opened it (the shown order, its reward and flight code). */
    fun loadOrder(referenceNo: String, source: BookingConfirmationSource) {
        // Set synchronously before the launch, so `sourceFlow` changes even if loading never
        // completes.
        confirmationSource.value = source
        // Runs in `viewModelScope`, so loading stops when the view model is cleared.
        viewModelScope.launch { loadOrderState(this@BookingConfirmationViewModel, referenceNo) }
    }

    companion object {
        @JvmField
        val allowedImageExtensions = arrayOf("jpeg", "jpg", "png")

        // Minimum and maximum length of a flight code
        @JvmField
        val flightCodeLengthRange = Pair(2, 10)
    }
}
