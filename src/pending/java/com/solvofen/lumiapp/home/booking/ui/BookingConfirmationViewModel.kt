package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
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
import java.util.Date

class BookingConfirmationViewModel(
    context: Context,
    private val bookingRepository: BookingApi,
    internal val userRepository: UserDataSource,
    private val analytics: AnalyticsFlows,
    private val generalPreferences: AppPreferences,
    internal val remoteConfigsManager: RemoteConfigsManager,
    private val loyaltyProgramSummaryUseCase: LanguageUseCase,
) : BaseViewModel<BookingAction, UiResult2>(context) {

    private val orderState = MutableStateFlow<UiResult<Order>>(UiResult.Loading)
    /**
     * Starts collecting on first access and holds null until the order has data.
     */
    val order by lazy {
        orderState.map { orderState ->
            orderState.dataOrNull()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val paymentStatusText by lazy {
        orderState.map { orderState ->
            orderState.dataOrNull()?.let { order ->
                val bookingStatus = order.status

                // Payment is due only for unpaid bookings that are not cancelled.
                if (bookingStatus.isUnpaid && !bookingStatus.isCancelled)
                    localizedText("payment_due")
                else null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val confirmationSource = MutableStateFlow(BookingConfirmationSource.Booking)
    val sourceFlow: StateFlow<BookingConfirmationSource> = confirmationSource

    // Image upload
    private val passportUploadState = MutableStateFlow<UiResult<UploadDocumentOutput>>(UiResult.Loading)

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

    fun uploadDocument(type: DocumentType, imageSource: ImageSource) {
        // Does nothing until an order has loaded.
        val order = order.value ?: return
        sendAction(BookingAction.ChooseImage(order, type, imageSource))
    }
    //endregion

    //region Flight Code
    private val flightCodeSubmitState = MutableStateFlow<UiResult<Unit>>(UiResult.Loading)
    val flightCodeSubmitResult: StateFlow<UiResult<Unit>> = flightCodeSubmitState
    private val flightCode = MutableStateFlow<String?>(null)

    val flightCodeSubmitted by lazy {
        // The flight code counts as submitted once a submit returned data or the loaded order
        // already carries a non-empty flight code.
        combine(this.orderState, this.flightCodeSubmitState) { orderState, flightCodeSubmitResult ->
            flightCodeSubmitResult.dataOrNull() != null
                    || !orderState.dataOrNull()?.flightCode.isNullOrEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val flightVisibility by lazy {
        // A missing order yields a null cabin class, which is not Business, so the section shows.
        // It stays hidden for Business bookings until a code is submitted.
        combine(this.flightCodeSubmitted, this.orderState) { flightCodeSubmitted, orderState ->
            flightCodeSubmitted || orderState.dataOrNull()?.cabinClass != CabinClass.Business
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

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

    fun submitFlightCode() {
        val order = order.value ?: return
        val referenceNo = order.referenceNo
        val code = flightCode.value
        val displayId = order.displayId

        // Without a reference number or a non-blank code nothing is sent, and the submit state
        // keeps its current value.
        if (referenceNo.isNullOrBlank() || code.isNullOrBlank())
            return

        execute(flightCodeSubmitState, { bookingRepository.setFlightCode(referenceNo, code) }) {
            event(BookingEvents.flightCodeAdded(displayId))
        }
    }
    //endregion

    val hideCancelSection by lazy {
        orderState.map { orderState ->
            val order = orderState.dataOrNull() ?: return@map true
            val bookingStatus = order.status

            return@map (bookingStatus.isCancelled || bookingStatus.isCheckedIn || bookingStatus.isRefunded)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    val creditCardRequired by lazy {
        // False when the order or its extra details are absent.
        orderState.map { it.dataOrNull()?.bookingExtraDetails?.creditCardRequired == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    private val loyaltyProgramSummaryState = MutableStateFlow<String?>(null)
    val loyaltyProgramSummary by lazy {
        // loyaltyProgramSummaryState is only a trigger. Its value is ignored, and any new value
        // reruns the config check and the loyalty lookup.
        combine(orderState, loyaltyProgramSummaryState) { orderState, _ ->
            if (!remoteConfigsManager.findBooleanConfiguration { it.showLoyaltyProgramSummary })
                return@combine null

            val loyaltyState = userRepository.loyaltyState(accuracy = UserDataAccuracy.Full)
            val subscribedLoyaltyPoints = loyaltyState?.subscribedLoyaltyPoints

            orderState.dataOrNull()?.let { order ->
                order.loyaltyProgramSummary(
                    userCanSubscribeWithLoyaltyPoints = loyaltyState?.canUserSubscribeWithLoyaltyPoints == true,
                    subscribedLoyaltyPoints = subscribedLoyaltyPoints
                )
            }?.let { summary ->
                if (summary.isBlank())
                    // A blank summary becomes null instead of being passed to the use case.
                    return@let null

                loyaltyProgramSummaryUseCase.executeSync(them = summary)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val isBookingExtended by lazy {
        this.orderState.map { orderState -> orderState.dataOrNull()?.bookingExtraDetails?.mustCheckoutDate != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val isBookingExtendable by lazy {
        this.order.map { order ->
            if (order == null || order.status.isNotExtendable
                || order.bookingRules.all { it.isNotExtendable }
            )
                return@map false

            // The cutoff is yesterday, so a room whose end date is yesterday, today or later keeps
            // the booking extendable.
            val minAllowedDate =
                DateConverter.convertLocalDateToAPIGMTFormat(Date().getLocalDate().minusDays(1))

            order.selectedRooms
                .any { it.details.to >= minAllowedDate }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    companion object {
        @JvmField
        val allowedImageExtensions = arrayOf("jpeg", "jpg", "png")

        // Minimum and maximum length of a flight code
        @JvmField
        val flightCodeLengthRange = Pair(2, 10)
    }
}
