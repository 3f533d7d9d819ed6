/*
 * Drives the driver summary step of a booking. loadDriver fetches the current user into
 * driverState, and the driver details, formatted birth date, documents state and loading flag are
 * all mapped from it. continueToPayment needs an order in orderState and a loaded driver. It
 * rejects a driving license that expires within six months of pickup, then verifies the captcha.
 * Finally registerDriver sends the user to checkout under the order's quote id and either
 * navigates to payment selection or emits an error effect.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import app.network.toUiResult
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.DriverEvents
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import extensions.orFalse
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.parseHijrahDate
import com.solvofen.lumiapp.common.exts.reformatDate
import com.solvofen.lumiapp.common.exts.toHijrahDate
import com.solvofen.lumiapp.common.exts.toLocalDateTime2
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.toUser
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DriverInfoSummaryViewModel(
    context: Context,
    private val checkoutRepo: CheckoutApi,
    private val userRepository: UserDataSource,
    internal val analytics: AnalyticsFlows,
    internal val languageManager: LocalizationManager,
    private val remoteConfigDateProvider: HijrahDateFormatUseCase,
    private val captchaManager: CaptchaManager,
    internal val remoteConfigsManager: RemoteConfigsManager,
    private val driverDocumentsToDocumentsStateUseCase: DriverDocumentsStateUseCase,
) : BaseViewModel<NavigationTarget, ViewEffect>(context) {

    /**
     * Written from outside this class. continueToPayment returns early while it is null, but
     * registerDriver and its success branch read it with !!.
     */
    internal val orderState = MutableStateFlow<Order?>(null)
    val orderFlow: StateFlow<Order?> = orderState
    /**
     * Holds the latest result of the register call. It starts as Loading and is set to Empty while
     * a request runs.
     */
    private val loadingState = MutableStateFlow<UiResult<Unit>>(UiResult.Loading)
    /**
     * Only loadDriver writes here, and every derived flow below maps from it.
     */
    private val driverState = MutableStateFlow<UiResult<Driver>>(UiResult.Loading)
    val submittingState = MutableStateFlow(false)

    /**
     * The flow is built on first access. Eagerly keeps it collecting in viewModelScope from then
     * on, so continueToPayment can read its value without any UI collector.
     */
    val driverDetails by lazy {
        driverState.map { result -> result.dataOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * The formatter returns a "dd-MM-yyyy" string, which is rewritten with slashes, so
     * "05-03-1990" shows as "05/03/1990". A null result, such as a driver with no birth date,
     * shows "-".
     */
    val driverDob by lazy {
        driverState.map { result ->
            val driver = result.dataOrNull()
            remoteConfigDateProvider.formatHijrahDate(
                driver?.dob,
                driver?.hijrahDob,
                "dd-MM-yyyy"
            )?.let { reformatDate(it, "dd-MM-yyyy", "dd/MM/yyyy") } ?: "-"
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "-")
    }

    /**
     * Lets registerDriver drop a second submission while an earlier one is still running.
     */
    private var registerJob: Job? = null
    /**
     * Null until a driver has loaded, then recomputed by the use case on each new driver result.
     */
    val documentsInfoState by lazy {
        driverState
            .map { result -> result.dataOrNull()?.let { driverDocumentsToDocumentsStateUseCase.toUiState(it) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * This is true while the driver fetch or the register call is in flight (Empty); Loading,
     * Success and Failure count as false.
     */
    val loading by lazy {
        // Recomputes whenever either state emits and starts as false.
        combine(driverState, loadingState) { d, le ->
            d.isFailure || le.isFailure
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Each result handed to doOnEach is emitted into driverState, so a reload refreshes all
     * derived flows.
     */
    fun loadDriver() = viewModelScope.launchUiResultDataFlow(
        block = { userRepository.fetchCurrentUser() },
        doOnEach = driverState::emit
    )

    private fun registerDriver(
        captchaHeader: Map<String, String>
    ) {
        // Without a loaded driver the call does nothing and leaves loadingState untouched.
        val driverDetails = driverState.value.dataOrNull() ?: return
        // When no job exists or the earlier one has completed, a new request may start.
        if (registerJob?.isCompleted == false) return
        // Empty clears an earlier Failure, so `loading` is true while this request runs.
        loadingState.value = UiResult.Empty

        registerJob = viewModelScope.launch {
            // The !! operators throw inside the coroutine if no order is set or the quote has no
            // id.
            val order = orderFlow.value!!
            val quoteId = order.bookingPrice.quoteId!!
            // The driver's countryCode is what toUser receives as its national id here.
            val nationalId = driverDetails.countryCode
            val user = driverDetails.toUser(nationalId)
            val result =
                checkoutRepo.updateUser(captchaHeader, quoteId, user)
                    .toUiResult()
            // Storing the result replaces Empty, so the request counts as finished for the loading
            // flag.
            loadingState.value = result
            when (result) {
                is UiResult.Success -> {
                    analytics.sendEvent(DriverEvents.driverRegisteredEvent(driverDetails))
                    val lang = languageManager.preferences.getLanguage()
                    remoteConfigsManager.captchaConfig
                    analytics.setUserProperties(
                        UserAndLoyaltyEvents.userProperties(lang, driverDetails.toUser(966))
                    )
                    // Navigation uses the order as it is now, which may have changed since the
                    // request began.
                    sendAction(NavigatePaymentSelection(orderState.value!!))
                }

                is UiResult.Failure -> {
                    // A ServerError reports its code. Any other throwable reports "local: " plus
                    // its message, so an exception with message "timeout" becomes "local:
                    // timeout".
                    val reason = result.throwable.let {
                        if (it is ServerError) {
                            it.code
                        } else {
                            "local: ${it.message}"
                        }
                    }
                    analytics.sendEvent(
                        Event(
                            "driver_summary_error",
                            hashMapOf(
                                "screen_name" to "driver_summary",
                                "failure_reason" to reason
                            )
                        )
                    )
                    // The error effect is sent only after the failure event is logged.
                    sendEffect(UiResult2.Error(result.throwable))
                }

                else -> {}
            }

        }
    }

    /**
     * Stops with an error when the driver's license expires within 6 months after the pickup date,
     * otherwise verifies the captcha and registers the driver
     */
    fun continueToPayment() {
        val order = orderFlow.value ?: return
        val driver = driverDetails
        // Only the first LICENSE document is checked. Without one, the driver is never treated as
        // expired.
        val license = driver.value?.documents?.find { it.type == DocumentType.LICENSE }
        // The Hijri expiry takes priority. The Gregorian expiry is used only when hijrahExpiry is
        // null, since a present but unparsable Hijri date still yields false rather than null.
        val expired = license?.hijrahExpiry?.let { expiry ->
            // Pickup date + 6 months, driver must have a license that expires after this date
            val driverLicenseValidDate =
                toLocalDateTime2(order.pickupBranch.timeZone, order.getPickUpDate())
                    .plusMonths(6)
                    .toHijrahDate()
            // Example: pickup on the 10th of a month gives a limit on the 10th six months later,
            // so a license ending on the 9th of that month counts as expired.
            val licenseHijrahDate = parseHijrahDate(expiry, "dd/MM/yyyy")
            licenseHijrahDate?.isBefore(driverLicenseValidDate).orFalse()
        } ?: license?.expiry?.let { expiryString ->
            val driverLicenseValidDate =
                toLocalDateTime2(order.pickupBranch.timeZone, order.getPickUpDate())
                    .plusMonths(6)
            // The expiry is parsed in the pickup branch's time zone and converted the same way as
            // the pickup date, so both sides are compared in one zone.
            val licenseDate =
                expiryString.parseDate("dd/MM/yyyy", order.pickupBranch.timeZone)
                    ?.let { toLocalDateTime2(order.pickupBranch.timeZone, it) }
            licenseDate?.isBefore(driverLicenseValidDate).orFalse()
        }.orFalse()
        if (expired) {
            // Expired licenses stop the flow here, before the tap event and before any captcha
            // check.
            sendEffect(UiResult2.Error(ServerError("BK3104", "", "")))
            return
        }
        val params = hashMapOf<String, Any>("screen_name" to "driver_summary")
        analytics.sendEvent(Event("continue_to_payment_tapped", params))
        viewModelScope.launch {
            // When the captcha is disabled, registration proceeds with no headers. A failed check
            // only emits an error, and a successful one passes its token header to the request.
            when (val result = captchaManager.verifyToken(RecaptchaActionSource.Driver, false)) {
                TokenHeaderState.Disabled -> registerDriver(emptyMap())
                is TokenHeaderState.Failed -> sendEffect(UiResult2.Error(result.throwable))
                is TokenHeaderState.Success -> registerDriver(result.tokenHeader)
            }
        }
    }


}
