/*
 * Drives the booking-extension date screen. It loads an order, its reward details and its drop-off
 * branch into three UiResult state flows, and derives display strings, loading and click flags and
 * an extension-limit message from them. onOrderLoaded fills the selected drop-off from the order,
 * then formats it again once the branch arrives, so the branch's time zone takes over. Date and
 * time picks pass through onDateSelected and onTimeSelected into setSelectedDate. onClickNext
 * checks the branch's opening days and hours, then validateAndNavigate prices the extension and
 * sends either a NavigateNext action or an error effect.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiResult2 as Action
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.R as Res
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.copyTimeFrom
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.executeRequest
import com.solvofen.lumiapp.common.exts.formatDayAndDateComma
import com.solvofen.lumiapp.common.exts.formatTimeOfDay
import com.solvofen.lumiapp.common.exts.formatWithPattern
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.toZoneTime
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.common.ui.isSuccess
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.extension.ExtensionApi
import com.solvofen.lumiapp.data.extension.ExtensionBranchApi
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.dropOffDate
import com.solvofen.lumiapp.data.models.pickUpDate
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ExtendBookingViewModel(
    context: Context,
    private val repository: ExtensionBranchApi,
    private val extensionSummaryRepository: ExtensionApi,
    internal val bookingRepository: BookingApi,
    private val analytics: AnalyticsFlows,
    private val getBranchTiming: GetBranchTimingUseCase
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    /**
     * lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: ExtendBookingNavigator

    private val orderState = MutableStateFlow<UiResult<Order>>(UiResult.Loading)
    /**
     * Lazy plus SharingStarted.Eagerly means collection starts on the first read of this property
     * and then runs until viewModelScope ends; until orderState holds data the value is null.
     */
    val order: StateFlow<Order?> by lazy {
        orderState.map { it.dataOrNull() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val rewardDetailsState = MutableStateFlow<UiResult<RewardDetails>>(UiResult.Loading)
    val rewardDetails: StateFlow<RewardDetails?> by lazy {
        rewardDetailsState.map { it.dataOrNull() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val branchState = MutableStateFlow<UiResult<Branch>>(UiResult.Loading)
    /**
     * Placeholder state until onOrderLoaded runs: the current time with "-" for both the day and
     * time text.
     */
    internal val datesState = MutableStateFlow(DateSelectionState(Date(), "-", "-"))
    val dates = datesState.asStateFlow()

    /**
     * Converts the current order's agreement max-extension date into a [ExtensionLimitState]
     */
    val extensionLimitState: StateFlow<ExtensionLimitState?> by lazy {
        // Yields null whenever the order, its raw limit, either parse or the display format fails,
        // so the UI only shows a limit when every step works.
        order.map { order ->
            val maxExtensionDateRaw = order?.agreementDetails?.agreementMaxExtensionDate ?: return@map null
            // The raw limit is read twice: once with the device locale only to build the "dd MMM
            // yyyy" display text, and once through parseDate in the drop-off branch's zone to get
            // the Date used for limit checks.
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val dateObj = runCatching { inputFormat.parse(maxExtensionDateRaw) }.getOrNull()
            val formattedDate = dateObj?.let { outputFormat.format(it) } ?: return@map null
            val date = parseDate(maxExtensionDateRaw, "dd-MM-yyyy", order.dropOffBranch.timeZone) ?: return@map null
            ExtensionLimitState(formattedDate, date)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val extensionLimitText by lazy {
        extensionLimitState.map { extensionLimit ->
            if (extensionLimit == null) return@map null
            val daysLeft = extensionLimit.daysLeft
            when {
                // The pair's Boolean tells the view whether extension is still possible: zero or
                // negative days left gives the "no days left" string with 0 and false.
                daysLeft <= 0 -> RhResource.strings(Res.string.extend_booking_limit_filed_left, 0) to false
                else -> {
                    // Positive days give a pluralised day count plus the formatted limit date,
                    // paired with true.
                    val daysMsg =  RhResource.plurals(Res.plurals.count_days , daysLeft)
                    RhResource.strings(Res.string.extend_booking_limit, daysMsg, extensionLimit.formattedLimitDate) to true
                }
            }
        }.asLiveData()
    }

    private val validationErrorsState = MutableStateFlow(ExtendBookingValidationErrors.None)
    val validationErrors = validationErrorsState.asStateFlow()

    val loadingState = MutableStateFlow(LoadingState.None)
    val loadingStates = loadingState.asStateFlow()

        /**
         * True when any of the three loads is in a failure state; it starts as true before the
         * first combined value arrives.
         */
        private val isDataLoading: StateFlow<Boolean> by lazy {
        combine(rewardDetailsState, orderState, branchState) { reward, order, branch ->
            reward.isFailure || order.isFailure || branch.isFailure
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }
    /**
     * Shows loading while either the data flag above is true or loadingState is anything other
     * than None, such as Validating during validateAndNavigate.
     */
    val isLoading: StateFlow<Boolean> by lazy {
        combine(isDataLoading, loadingStates) { isDataLoading, loadingStates ->
            (isDataLoading || loadingStates != LoadingState.None)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    /**
     * Clicks stay off until the branch has loaded successfully and nothing is loading, because
     * later steps read getBranch.
     */
    val enableClicks: StateFlow<Boolean> by lazy {
        combine(isLoading, branchState) { isLoading, branch ->
            !isLoading && branch.isSuccess
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Formats order pickup date using the drop-off branch timezone.
     */
    val formattedPickupDate: StateFlow<String> by lazy {
        order.map { order ->
            val rawDate = order?.pickUpDate
            val timeZone = order?.dropOffBranch?.timeZone
            val formatted = if (order != null && rawDate != null) {
                // The pickup time is also shown in the drop-off branch's zone, with Asia/Riyadh
                // used when the order carries no zone.
                rawDate.formatWithPattern("dd MMM (hh:mm a)", timeZone ?: "Asia/Riyadh")
            } else null

            formatted ?: "-"
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "-")
    }

    /**
     * Formats order dropoff date using the drop-off branch timezone.
     */
    val formattedDropOffDate: StateFlow<String> by lazy {
        order.map { order ->
            val rawDate = order?.dropOffDate
            val timeZone = order?.dropOffBranch?.timeZone
            val formatted = if (order != null && rawDate != null)
                rawDate.formatWithPattern("dd MMM (hh:mm a)", timeZone ?: "Asia/Riyadh")
            else null

            formatted ?: "-"
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "-")
    }

    /**
     * Returns null until branchState holds loaded branch data, so callers must handle that case.
     */
    fun getBranch()= branchState.value.dataOrNull()
    fun getSelectedDate() =dates.value.date

    /**
     * Sets up the UI state from the passed [order] and loads its drop-off branch.
     */
    fun onOrderLoaded(order: Order?) {
        if (order == null) {
            // A null order only sends an error effect; no branch load starts and the dates keep
            // their placeholders.
            sendEffect( Action.Error(Throwable("Order is null")))
            return
        }

        // The first pass uses the order's embedded branch zone so the screen shows a date at once,
        // before the branch request returns.
        val timeZone = order.dropOffBranch.timeZone
        val dropOffDateRaw = order.dropOffDate
        val formattedDate =
            formatDayAndDateComma(timeZone , dropOffDateRaw) ?: "-"
        val formattedTime =
            formatTimeOfDay(timeZone ?: "Asia/Riyadh" , dropOffDateRaw) ?: "-"

        // Initialize visible date/time
        datesState.value = DateSelectionState( dropOffDateRaw,formattedDate, formattedTime)

        // Load branch details
        val branchId = order.dropOffBranch.id
        // The trailing block receives the fetched Branch and formats the same drop-off again with
        // that branch's zone, replacing the first pass.
        execute(branchState,
            {repository.getBranchDetails(branchId)}
        ) { branch: Branch ->
              datesState.value = DateSelectionState(
                  dropOffDateRaw,
                  formatDayAndDateComma(branch.timeZone, dropOffDateRaw) ?: "-",
                  formatTimeOfDay(branch.timeZone ?: "Asia/Riyadh", dropOffDateRaw) ?: "-"
              )
              // Clears any loading marker once the branch is in place.
              loadingState.value = LoadingState.None
        }
    }
    // Load the order details
    fun loadOrder(referenceNo: String) {
        // execute stores the booking request's progress and result in orderState, which feeds
        // order and every flow derived from it.
        execute(orderState, { bookingRepository.getBookingDetails(referenceNo) })
    }

    // Load the reward details
    fun loadRewards(referenceNo: String) {
        // The handler is given this view model and the reference number, and the result lands in
        // rewardDetailsState.
        viewModelScope.launch { executeRequest({ bookingRepository.getRewardDetails(referenceNo) }, rewardDetailsState, ExtendBookingResultHandler(this@ExtendBookingViewModel, referenceNo)) }
    }

    /**
     * Requests the extension breakdown for the selected date/time and either sends
     * a navigation action with the [ExtensionBreakdownResponse] or an error effect.
     *
     * Navigation is skipped if the order or rewards are unavailable.
     */

    fun validateAndNavigate() {
        viewModelScope.launch {
            // Validating keeps isLoading true and enableClicks false until the reset after the
            // request.
            loadingState.value = LoadingState.Validating
            val date = getSelectedDate()
            val branch = getBranch()
            // Uses the loaded branch's zone; the branch is null only if this runs before the
            // branch loads.
            val utcMillis = toZoneTime(branch?.timeZone, date)
            // The request sends whole seconds as text: 1700000000123 ms becomes "1700000000".
            val request = ExtensionBreakdownRequest(
                agreementNo = order.value?.agreementDetails?.agreementNo ?: "",
                newDropOffDate = TimeUnit.MILLISECONDS.toSeconds(utcMillis).toString()
            )
            when (val result = extensionSummaryRepository.fetchExtensionBreakdown(request)) {
                is Failure -> {
                                val throwable = result.throwable
                                // Two server codes get their own effects: BK3003 shows the overlap
                                // popup and logs its analytics event, and BK3131 (compared
                                // ignoring case) shows the extension-limit error. Any other
                                // failure becomes a generic error effect.
                                if (throwable is ServerError && throwable.code == "BK3003") {
                                    sendEffect(BookingOverlapError.instance)
                                    analytics.sendEvent(
                                        Event(
                                            "overlap_booking_popup",
                                            hashMapOf(
                                                "screen_name" to "extend_booking"
                                            )
                                        )
                                    )
                                } else if ((throwable as? ServerError)?.code?.equals("BK3131", ignoreCase = true) == true) {
                                    sendEffect(ExtensionLimitError.instance)
                                } else {
                                    sendEffect(Action.Error(throwable))
                                }
                            }


                is Success -> {
                    // Navigation needs both the order and the reward details; if either is missing
                    // nothing is sent, but the analytics event below is still logged.
                    order.value?.let { order ->
                        val rewards = rewardDetails.value ?: return@let
                        sendAction(
                            NavigateNext(
                                newDropOffInMillis = getSelectedDate().time,
                                order = order,
                                rewardDetails = rewards,
                                extensionPriceBreakdown = result.data
                            )
                        )
                    }
                    analytics.sendEvent(
                        Event(
                            "extension_date_continue_tapped",
                            hashMapOf(
                                "screen_name" to "extend_booking",
                                "dropoff_branch_name" to getBranch()?.name?.en.orEmpty(),
                                "reservation_number" to (order.value?.displayId ?: ""),
                                "dropoff_date" to (order.value?.dropOffDate ?: ""),
                                "extended_date" to Date(utcMillis)
                            )
                        )
                    )
                }
            }
            // Runs after either branch, so the screen leaves the Validating state whether the
            // request succeeded or failed.
            loadingState.value =LoadingState.None
        }
    }

    // The names the fragment uses for the states above.
    val orderResult get() = orderState
    val rewardsResult get() = rewardDetailsState
    val uiState get() = dates
    /**
     * The same use case that onClickNext uses for the day and hour checks.
     */
    val shiftsHelper get() = getBranchTiming

    /** The dates the picker offers: from 30 minutes after the drop-off up to the extension limit. */
    val extendBookingManager: DateSelectionConfig
        get() = DateSelectionConfig(order.value!!.dropOffDate, getBranch()!!, extensionLimitState.value?.maxExtensionDate)

    /**
     * The dialog opens with the current selection as its starting value; the time dialog below
     * does the same.
     */
    fun onClickSelectDate() = sendAction(OpenDateSelectionDialog(getSelectedDate()))

    fun onClickSelectTime() = sendAction(OpenTimeSelectionDialog(getSelectedDate()))

    /**
     * Keeps the picked day (UTC midnight of [selection]) with the selected time of day, then asks
     * for the time; picking the current drop-off day again is refused.
     */
    fun onDateSelected(selection: Long) {
        // Falls back to Asia/Riyadh when no branch is loaded.
        val zone = java.util.TimeZone.getTimeZone(getBranch()?.timeZone ?: "Asia/Riyadh")
        // The picker's value is read in UTC so its midnight maps to the intended calendar day
        // instead of the previous day in zones west of UTC.
        val picked = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        // Only year, month and day are replaced, so the time of day stays. For example, a
        // selection at 15:30 branch time and a pick of 12 March UTC midnight give 12 March 15:30
        // in the branch zone.
        val date = java.util.Calendar.getInstance(zone).apply {
            time = getSelectedDate()
            set(picked.get(java.util.Calendar.YEAR), picked.get(java.util.Calendar.MONTH), picked.get(java.util.Calendar.DAY_OF_MONTH))
        }.time
        val dropOff = order.value?.dropOffDate
        // Days are compared by their formatted day text in the branch zone, so any time on the
        // current drop-off day counts as the same date.
        if (dropOff != null && formatDayAndDateComma(zone.id, dropOff) == formatDayAndDateComma(zone.id, date)) {
            sendEffect(SameDateError.instance)
            return
        }
        setSelectedDate(date)
        // Sent only after the selection is stored, so the view can go on to ask for the time.
        sendEffect(NewDateSelected.instance)
    }

    /** Keeps the picked slot's time of day on the selected day as the new drop-off. */
    fun onTimeSelected(millis: Long) = setSelectedDate(Date(getSelectedDate().time).apply { copyTimeFrom(Date(millis)) })

    private fun setSelectedDate(date: Date) {
        val timeZone = getBranch()?.timeZone
        datesState.value = DateSelectionState(
            date,
            formatDayAndDateComma(timeZone, date) ?: "-",
            formatTimeOfDay(timeZone ?: "Asia/Riyadh", date) ?: "-"
        )
        // Any new selection clears an earlier day or hour error marker.
        validationErrorsState.value = ExtendBookingValidationErrors.None
    }

    /**
     * Checks the new drop-off against the branch's days and hours; a closed day or hour marks the
     * field, otherwise the extension is priced and the next screen opens.
     */
    fun onClickNext() {
        // Does nothing until the branch is loaded.
        val branch = getBranch() ?: return
        val date = getSelectedDate()
        validationErrorsState.value = when {
            // The day check runs first, so a closed day is reported even when the hour would also
            // fail.
            !getBranchTiming.isOpenOnDay(branch, date) -> ExtendBookingValidationErrors.BranchClosedForDay
            !getBranchTiming.isOpenAt(branch, date) -> ExtendBookingValidationErrors.BranchClosedForTime
            else -> ExtendBookingValidationErrors.None
        }
        // Only a selection that passes both checks goes on to pricing and navigation.
        if (validationErrorsState.value == ExtendBookingValidationErrors.None) validateAndNavigate()
    }

    /**
     * Clears the marker so the same error can be shown again on the next failed attempt.
     */
    fun onValidationErrorAnimationEnd() {
        validationErrorsState.value = ExtendBookingValidationErrors.None
    }
}
