/*
 * Hosts the booking-extension screen. On creation it either fills the view model's order and
 * reward data from the navigation arguments or starts loading them. It then shows a Compose screen
 * in a ComposeView and turns the view model's events and effects into navigation, dialogs and
 * pickers. The date picker is limited by the allowed range, closed weekdays and branch holidays,
 * and its choice goes to the view model. A NewDateSelected effect opens the time picker, whose
 * choice goes back as milliseconds.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.addMinutes
import com.solvofen.lumiapp.common.exts.isSameDay
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.presentation.datepicker.DateValidatorPointBackwardIgnoreTime
import com.solvofen.lumiapp.common.presentation.datepicker.DateValidatorPointForwardIgnoreTime
import com.solvofen.lumiapp.common.presentation.datepicker.DisabledDatesValidator
import com.solvofen.lumiapp.common.presentation.datepicker.WeekDayValidator
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.dropOffDate
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import app.databinding.ComposeSectionBindingBase
import datepicker.DatePickerBuilder
import java.util.Date
import org.koin.android.ext.android.inject
import app.ui.theme.ThemedContent

class ExtendBookingFragment : BaseFragment<ComposeSectionBindingBase, ExtendBookingViewModel>() {

    override val layoutId: Int = R.layout.compose_section

    override val viewModel: ExtendBookingViewModel by inject()

    private val navArgs by navArgs<ExtendBookingFragmentArgs>()

    private val onDateSelected: (Long) -> Unit = { selection -> viewModel.onDateSelected(selection) }

    private val onTimeSelected: (Date) -> Unit = { date -> viewModel.onTimeSelected(date.time) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigationSource = navArgs.navigationSource
        val referenceNo = navArgs.referenceNo
        // valueOf throws IllegalArgumentException if navigationSource matches no
        // BookingConfirmationSource name.
        if (BookingConfirmationSource.valueOf(navigationSource) != BookingConfirmationSource.MyBookings) {
            val order = navArgs.order
            // The direct path needs both order and rewardDetails in the arguments and a source
            // other than MyBookings. It fills both results itself and skips loadRewards.
            if (order != null) {
                val rewardDetails = navArgs.rewardDetails
                if (rewardDetails != null) {
                    viewModel.rewardsResult.value = UiResult.Success(rewardDetails)
                    viewModel.orderResult.value = UiResult.Success(order)
                    // Loading is set before onOrderLoaded, in the same way as the fallback path
                    // below.
                    viewModel.loadingState.value = LoadingState.Loading
                    viewModel.onOrderLoaded(order)
                    // Returning here skips the fallback load below.
                    return
                }
            }
        }
        // The fallback is reached from MyBookings, or when either argument is null, and it fetches
        // rewards by referenceNo.
        viewModel.loadingState.value = LoadingState.Loading
        viewModel.loadRewards(referenceNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding!!.composeView.apply {
            // The composition is disposed with the view tree's lifecycle, so it is torn down when
            // the fragment's view is destroyed, not only when the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    ExtendBookingScreen(viewModel)
                }
            }
        }

        setupToolbar(
            toolbar = binding!!.headerBinding.toolbar,
            title = getString(R.string.text_title_extend_booking),
        )
        return view
    }

    /**
     * Returns true when the event is handled here. Other events go to the base class, and false is
     * returned whatever the base class did with them.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is OpenDateSelectionDialog -> showDateSelection()
            is OpenTimeSelectionDialog -> showTimeSelection()
            is NavigateNext -> {
                findNavController().navigate(
                    ActionExtendBookingFragmentToExtensionSummaryFragment(
                        newDropOff = action.newDropOffInMillis,
                        order = action.order,
                        rewardDetails = action.rewardDetails,
                        extensionBreakdown = action.extensionPriceBreakdown,
                    )
                )
            }
            else -> {
                super.handleAction(action)
                return false
            }
        }
        return true
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            // Effects are matched by equality against each type's shared instance.
            NewDateSelected.instance -> showTimeSelection()
            SameDateError.instance -> showSnackbar(getString(R.string.extension_err_same_date))
            BookingOverlapError.instance -> {
                requireActivity().showAlertDialog(
                    title = getString(R.string.extend_booking_could_not_be_made),
                    msg = getString(R.string.exchange_not_available),
                    actionBtn = getString(R.string.text_gotIt),
                    onClick = { activity?.onBackPressed() },
                )
            }
            ExtensionLimitError.instance -> {
                requireActivity().showAlertDialog(
                    title = null,
                    msg = getString(R.string.err_extension_limit),
                )
            }
            else -> {
                super.handleEffect(effect)
                return false
            }
        }
        return true
    }

    fun showDateSelection() {
        // min and max limit the days that can be picked, through the forward and backward
        // validators added below.
        val (min, max) = viewModel.extendBookingManager.dateRange

        val datePickerBuilder = DatePickerBuilder(null)
        val pickerBuilder = datePickerBuilder.builder
        pickerBuilder.setTitleText(R.string.extension_select_date)
        // Preselects the current choice, so the picker opens on it.
        pickerBuilder.setSelection(viewModel.getSelectedDate().time)
        datePickerBuilder.positiveButtonText = getString(2132017782)

        datePickerBuilder.validators.add(DateValidatorPointForwardIgnoreTime(min.time))
        datePickerBuilder.validators.add(DateValidatorPointBackwardIgnoreTime(max.time))

        // Weekdays on which the branch is closed
        val disabledWeekDays = viewModel.extendBookingManager.closedDays.map { it.calendarValue }
        datePickerBuilder.validators.add(WeekDayValidator(disabledWeekDays))

        // Holiday strings that do not parse as dd-MM-yyyy in UTC are dropped by mapNotNull instead
        // of failing. A missing branch or holiday list disables no dates.
        val holidays = viewModel.getBranch()?.holidays?.mapNotNull {
            it.holidayDate.parseDate("dd-MM-yyyy", "UTC")?.time
        } ?: emptyList()
        datePickerBuilder.validators.add(DisabledDatesValidator(holidays.toSet()))

        // The picked value is passed to viewModel.onDateSelected through this stored callback.
        datePickerBuilder.action = onDateSelected
        datePickerBuilder.show(childFragmentManager)
    }

    private fun showTimeSelection() {
        val ctaText = getString(R.string.text_exten)
        // isToday lets the shift helper treat the current day differently from later days.
        val isToday = viewModel.uiState.value.date.isSameDay(Date())
        // The earliest allowed time is 30 minutes after the current drop-off, so a 14:00 drop-off
        // gives 14:30. !! throws if the order has not been loaded yet.
        val minTime = addMinutes(30L, viewModel.order.value!!.dropOffDate)
        // Unlike the date picker, which accepts a null branch, this path throws if no branch is
        // available.
        val branch = viewModel.getBranch()!!
        val timingShifts = viewModel.shiftsHelper.getOpenTimesForDate(
            branch,
            viewModel.uiState.value.date,
            isToday,
            minTime,
        )
        val selectedDate = viewModel.getSelectedDate()

        val picker = LumiTimePicker()
        // LumiTimePicker reads its inputs from these argument keys, so the strings must match the
        // ones it reads.
        picker.arguments = bundleOf(
            "KEY_CTA_TEXT" to ctaText,
            "KEY_TIMING_SHIFTS" to timingShifts,
            "KEY_SELECTED_TIME" to selectedDate,
        )
        picker.onTimeSelected = onTimeSelected
        // The tag identifies this dialog in the child fragment manager.
        picker.show(childFragmentManager, "SELECT_NEW_DROP_OFF_TIME")
    }
}
