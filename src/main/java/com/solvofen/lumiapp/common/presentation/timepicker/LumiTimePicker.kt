/*
 * Shows a dialog listing half-hour time slots built from shift pairs passed in the arguments, and
 * reports the slot the user confirms. onCreateView binds the views by hand. onViewCreated then
 * sets up the list, a center-snapping helper and a scroll listener, and builds the rows, the empty
 * state and the pre-selection. Snapping drives selection: each snap position is posted to
 * SelectionUpdater, which moves adapter.selectedIndex and redraws both affected rows. The button
 * reads that index back and hands the matching time to onTimeSelected before dismissing.
 */
package com.solvofen.lumiapp.common.presentation.timepicker

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBindings
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.addMinutes
import com.solvofen.lumiapp.common.exts.formatWithPattern
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.exts.isBeforeDate
import com.solvofen.lumiapp.common.exts.toRiyadhCalendar
import com.solvofen.lumiapp.common.presentation.shared.SnapOnScrollListener
import com.solvofen.lumiapp.common.utils.DividerItemDecoration
import com.solvofen.lumiapp.common.utils.ViewClickHelper
import databinding.TimePickerBinding
import extensions.gone
import extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class LumiTimePicker : DialogFragment() {

    private val viewModel: TimePickerViewModel by viewModel()

    /**
     * Holds the views only between onCreateView and onDestroyView; any binding!! after
     * onDestroyView throws.
     */
    var binding: TimePickerBinding? = null
    /**
     * Created in onViewCreated; SelectionUpdater reads and writes its selectedIndex, so it must
     * exist before any snap is reported.
     */
    lateinit var adapter: TimeOptionsAdapter
    lateinit var snapHelper: LinearSnapHelper

    /**
     * Set by the caller before the user confirms, and invoked with the chosen slot just before
     * dismiss; if it is null the choice is dropped but the dialog still closes.
     */
    var onTimeSelected: ((selectedTime: Date) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_time_picker, container, false)
        // missingId always names the view currently being looked up, so the exception below
        // reports the first one absent from the layout; for example, a layout without
        // timeOptionsRV fails with that ID.
        var missingId = R.id.noTimeSlotsTV
        val noTimeSlotsTV = ViewBindings.findChildViewById<TextView>(view, R.id.noTimeSlotsTV)
        if (noTimeSlotsTV != null) {
            missingId = R.id.timeOptionsRV
            val timeOptionsRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.timeOptionsRV)
            if (timeOptionsRV != null) {
                missingId = R.id.timePickerPositiveBtn
                val timePickerPositiveBtn = ViewBindings.findChildViewById<Button>(view, R.id.timePickerPositiveBtn)
                if (timePickerPositiveBtn != null) {
                    // The layout's root must be a ConstraintLayout or this cast throws.
                    val root = view as ConstraintLayout
                    binding = TimePickerBinding(root, noTimeSlotsTV, timeOptionsRV, timePickerPositiveBtn)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_care_journey_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TimeOptionsAdapter()
        // -1 means no selection until the snap listener reports a position.
        adapter.selectedIndex = -1
        snapHelper = LinearSnapHelper()

        binding!!.timeOptionsRV.layoutManager = LinearLayoutManager(context)
        binding!!.timeOptionsRV.adapter = adapter

        // Divider offsets sit on the cross axis of the list: top and bottom for a horizontal list,
        // start and end otherwise.
        binding!!.timeOptionsRV.apply {
            (layoutManager as LinearLayoutManager).let {
                if (it.orientation == LinearLayoutManager.HORIZONTAL) {
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            topOffsetRes = R.dimen.margin_16,
                            bottomOffsetRes = R.dimen.margin_16,
                            dividerRes = R.drawable.recycler_view_app_divider_vertical,
                            tintColor = 0,
                            orientation = 2,
                        )
                    )
                } else {
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            startOffsetRes = R.dimen.margin_16,
                            endOffsetRes = R.dimen.margin_16,
                            dividerRes = R.drawable.recycler_view_app_divider_vertical,
                            tintColor = 0,
                        )
                    )
                }
            }
        }

        // The snap helper centers the nearest row when scrolling settles, and the listener below
        // turns each new snap position into the selection.
        snapHelper.attachToRecyclerView(binding!!.timeOptionsRV)
        binding!!.timeOptionsRV.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            ) { newHelperPosition ->
                onSnapPositionChange(newHelperPosition)
            },
        )

        // A missing shifts argument makes the !! below throw, while a missing selected time only
        // skips pre-selection.
        val timingShifts = arguments?.getSerializable("KEY_TIMING_SHIFTS") as? List<Pair<Date, Date>>
        val selectedTime = arguments?.getSerializable("KEY_SELECTED_TIME") as? Date

        val timePickerViewModel = viewModel
        val shiftsTiming = timingShifts!!

        // No shifts, or a first shift whose start equals its end, yields no rows, which later
        // hides the list, shows noTimeSlotsTV and disables the button.
        val items: List<ListItem> = if (shiftsTiming.isEmpty()) {
            emptyList()
        } else {
            val firstShift = shiftsTiming.first()
            if (firstShift.first.time == firstShift.second.time) {
                emptyList()
            } else {
                val options = ArrayList<ListItem>()
                val openingResources =
                    LokaliseContextWrapper.wrap(timePickerViewModel.getApplication<Application>()).resources
                // Rows come out in this order: opening header, first-shift slots, then (with a
                // second shift) a break header and its slots, and finally a closing header. Shifts
                // past index 1 are not shown.
                options.add(ListItem.TextItem(getString(openingResources, R.string.opening_time)))
                // half-hour slots from the start to the end of the first shift
                var slotTime = firstShift.first
                // Slots step by 30 minutes from the shift start for as long as isBeforeDate, with
                // its true flag, holds against the shift end; a 09:00 start gives 09:00, 09:30,
                // 10:00 and so on.
                while (slotTime.isBeforeDate(firstShift.second, true)) {
                    options.add(ListItem.TimeItem(slotTime))
                    slotTime = addMinutes(30L, slotTime)
                }
                if (shiftsTiming.size > 1) {
                    val secondShift = shiftsTiming[1]
                    var secondSlotTime = secondShift.first
                    val breakResources =
                        LokaliseContextWrapper.wrap(timePickerViewModel.getApplication<Application>()).resources
                    // header showing the gap between the two shifts
                    val breakRange = "${
                        firstShift.second.formatWithPattern(pattern = "hh:mm  a", zoneString = "Asia/Riyadh")
                    } - ${
                        secondShift.first.formatWithPattern(pattern = "hh:mm  a", zoneString = "Asia/Riyadh")
                    }"
                    // The header spans the first shift's end to the second shift's start, both in
                    // Asia/Riyadh; a 12:00 end and a 16:00 start give "12:00  PM - 04:00  PM"
                    // inside break_time_range.
                    options.add(
                        ListItem.TextItem(getStringWithArgs(breakResources, R.string.break_time_range, breakRange))
                    )
                    while (secondSlotTime.isBeforeDate(secondShift.second, true)) {
                        options.add(ListItem.TimeItem(secondSlotTime))
                        secondSlotTime = addMinutes(30L, secondSlotTime)
                    }
                }
                val closingResources =
                    LokaliseContextWrapper.wrap(timePickerViewModel.getApplication<Application>()).resources
                options.add(ListItem.TextItem(getString(closingResources, R.string.closing_time)))
                options
            }
        }

        // The list is replaced as a whole, so notifyDataSetChanged rebinds every row.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        binding!!.timeOptionsRV.visible(items.isNotEmpty())
        binding!!.noTimeSlotsTV.gone(items.isEmpty())

        binding!!.timePickerPositiveBtn.isEnabled = items.isNotEmpty()

        selectedTime?.let { // pre-select the currently selected time
            val riydahTime = it.toRiyadhCalendar()

            val calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Riyadh"))

            // Matches on hour and minute only, with each slot read in Asia/Riyadh, so dates are
            // ignored; a selected 14:30 matches the first 14:30 slot, and no match gives -1.
            val indexOfSelected = items.indexOfFirst { item ->
                if (item !is ListItem.TimeItem) return@indexOfFirst false
                calendar.timeInMillis = item.time.time
                calendar.get(Calendar.HOUR_OF_DAY) == riydahTime.get(Calendar.HOUR_OF_DAY) &&
                    calendar.get(Calendar.MINUTE) == riydahTime.get(Calendar.MINUTE)
            }

            val helper = snapHelper
            val timeOptionsRV = binding!!.timeOptionsRV
            // scrollToPosition only brings the row into the layout. The posted block runs after
            // that layout pass, when findViewByPosition can return the row, and scrolls the
            // remaining distance the snap helper needs to center it. Nothing here sets
            // selectedIndex directly; the selection comes from the scroll reaching the snap
            // listener.
            timeOptionsRV.scrollToPosition(indexOfSelected)
            timeOptionsRV.post {
                val layoutManager = timeOptionsRV.layoutManager ?: return@post
                val targetView = layoutManager.findViewByPosition(indexOfSelected) ?: return@post
                val distance = helper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return@post
                timeOptionsRV.scrollBy(distance[0], distance[1])
            }
        }

        // Without the KEY_CTA_TEXT argument the button gets null text.
        binding!!.timePickerPositiveBtn.text = arguments?.getString("KEY_CTA_TEXT")

        // Confirms only when selectedIndex points at a time row; with nothing selected (-1) or a
        // header selected, getOrNull or the cast yields null and the click does nothing.
        ViewClickHelper.setOnSingleClickListener(binding!!.timePickerPositiveBtn) {
            (adapter.items.getOrNull(adapter.selectedIndex) as? ListItem.TimeItem)?.let {
                onTimeSelected?.invoke(it.time)
                dismiss()
            }
        }
    }

    /**
     * Posting defers the adapter change until after the current scroll callback, since
     * RecyclerView rejects item change notifications while it is scrolling or computing a layout.
     */
    private fun onSnapPositionChange(newHelperPosition: Int) {
        binding!!.timeOptionsRV.post(
            SelectionUpdater(
                timePicker = this,
                position = newHelperPosition,
            ),
        )
    }

}
