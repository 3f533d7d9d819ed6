/*
 * Shows the home search form and turns its taps into criteria changes held by SearchViewModel. The
 * view model's flows drive the screen: tabItems builds the tab strip, criteria fills the branch
 * and date fields, dropOffToDifferentLocation shows or hides the drop-off field, and
 * showMarketingContentDialog opens guest details. UI events come back through handleAction, which
 * opens date, time or branch pickers or navigates away. Picker callbacks and branch-list fragment
 * results write new criteria back into criteriaFlow. The tab listener is attached in onStart and
 * removed in onStop, so tab selection edits criteria only while the fragment is started.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.addDays
import com.solvofen.lumiapp.common.exts.addMinutes
import com.solvofen.lumiapp.common.exts.atEndOfDay
import com.solvofen.lumiapp.common.exts.formatWithPattern
import com.solvofen.lumiapp.common.exts.isSameDay
import com.solvofen.lumiapp.common.exts.navigateTo
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.roundToHalfHour
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.exts.startOfDay
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.common.utils.setSafeOnClickListener
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.searchcriteria.getSelectedBranch
import com.solvofen.lumiapp.data.models.searchcriteria.getSelectedDate
import app.databinding.SearchBinding
import datepicker.DatePickerBuilder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.session.InAppReviewConstants
import app.session.SessionHandler
import timber.log.Timber
import java.util.Date

class SearchFragment : BaseFragment<SearchBinding, SearchViewModel>() {

    override val layoutId: Int = R.layout.search

    override val viewModel: SearchViewModel by viewModel()

    private val analyticsFlows: AnalyticsFlows by inject()

    /**
     * Resolved from Koin when the fragment is constructed, not lazily like the fields declared
     * with inject().
     */
    private val sessionHandler: SessionHandler = get()

    /**
     * Selecting a tab restyles it, clears both branches, stores the tab's search type and
     * recomputes the car delivery flags. Unselecting only restyles.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            setTabTextStyle(tab, true)
            // A tab without a SearchType tag stops here, after restyling, and
            // leaves the criteria unchanged.
            val searchType = tab?.tag as? SearchType ?: return
            viewModel.run {
                // Once tab changed we need to flush pickup and drop off branches
                selectPickUpBranch(null)
                criteriaFlow.value = criteriaManager.selectDropOffBranch(null)
                // The search type is stored after both branches are cleared, so the new type never
                // carries a branch from the previous tab.
                criteriaFlow.value = criteriaManager.selectSearchType(searchType)
                // Called only after selectSearchType has run. The two flags below always end up as
                // opposites of each other.
                val isCarDelivery = isLongTermOrDeliverySearch()
                isCarDeliveryFlow.value = isCarDelivery
                isNotCarDeliveryFlow.value = !isCarDelivery
                if (isCarDeliveryFlow.value) {
                    // For delivery and long-term searches the different-drop-off option is
                    // switched off, so the drop-off field goes back to the pickup location.
                    criteriaFlow.value = criteriaManager.selectDropOfToDifferentLocation(false)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            setTabTextStyle(tab, false)
        }

        // Reselecting the current tab does nothing, so the chosen branches are kept.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private val remoteConfigsManager: RemoteConfigsManager by inject()

    /**
     * Selected tabs use Text_Label_01 on both lines, and other tabs use Text_Body_02. Tabs without
     * a custom view are skipped, and a missing text view is ignored.
     */
    private fun setTabTextStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val tabView = tab?.customView ?: return
        val titleTextView = tabView.findViewById<TextView>(R.id.titleTextView)
        val subTitleTextView = tabView.findViewById<TextView>(R.id.subTitleTextView)
        if (selected) {
            titleTextView?.setTextAppearance(R.style.Text_Label_01)
            subTitleTextView?.setTextAppearance(R.style.Text_Label_01)
        } else {
            titleTextView?.setTextAppearance(R.style.Text_Body_02)
            subTitleTextView?.setTextAppearance(R.style.Text_Body_02)
        }
    }

    /**
     * Returns true for the event types this fragment consumes and false for any other.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is SelectDateAction -> {
                selectDate(action.isPickup)
                true
            }
            is SelectTimeAction -> {
                showTimePicker(action.isPickup)
                true
            }
            is SelectBranchAction -> {
                // The branch already chosen on the other side is passed to the branch list
                val branchId = if (action.isPickup) {
                    val criteria = viewModel.criteria.value
                    if (criteria.dropOfToDifferentLocation) {
                        criteria.dropOffBranch?.id
                    } else {
                        null
                    }
                } else {
                    val criteria = viewModel.criteria.value
                    criteria.pickupBranch?.id
                }
                // For a pickup, the drop-off branch counts only when dropping off elsewhere. For
                // example, a pickup tap with dropOfToDifferentLocation false sends -1 whatever
                // dropOffBranch holds. The last argument tells the branch list whether this is a
                // long-term or delivery search.
                navigateTo(
                    SearchToBranchesAction(
                        branchId ?: -1, action.isPickup, viewModel.isLongTermOrDeliverySearch()
                    )
                )
                true
            }
            is OnCarDeliveryFindMoreClick -> {
                navigateTo(ActionSearchToWebRedirection(action.url, action.title))
                true
            }
            is DropOffChargesSheetNavigation -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_search_to_pbo_charges_dialog))
                true
            }
            else -> false
        }
    }

    /**
     * Passes the current criteria snapshot to the listing screen through the nav controller
     * directly, not through navigateTo.
     */
    fun openListing() {
        val criteria = viewModel.criteria.value
        findNavController().navigate(
            ActionSearchToListing(criteria)
        )
    }

    /**
     * Shows a date picker bounded by lead time and branch closures. The picked date comes back
     * through SearchDatePickedCallback.
     */
    private fun selectDate(isPickup: Boolean) {
        val initialSelection = viewModel.criteriaManager.getSelectedDate(isPickup)
        val viewModel = viewModel
        val minimumHours = viewModel.minimumHoursFromBooking()
        val validationCriteria = if (isPickup) {
            Timber.d("minimumHoursFromBooking: $minimumHours")
            // The pickup window runs from now plus minimumHoursFromBooking, given to addMinutes as
            // is, to 90 days after that start.
            val minDate = addMinutes(minimumHours.toLong(), Date())
            Pair(minDate, minDate.addDays(90))
        } else {
            // The drop-off window starts 30 minutes after the current pickup date and spans 365
            // days. For example, a pickup at 10:00 allows drop-off from 10:30 that day.
            val minDate = addMinutes(30L, viewModel.criteriaFlow.value.pickupDate)
            Pair(minDate, minDate.addDays(365))
        }
        val ctaText = getString(
            if (isPickup) R.string.text_select_pickup_date else R.string.text_select_drop_off_date
        )
        DatePickerBuilder(null).apply {
            setTitle(if (isPickup) R.string.lbl_date_from else R.string.lbl_date_to)
            setCurrentSelection(initialSelection)
            setText(ctaText)
            setMinDate(validationCriteria.first)
            setMaxDate(validationCriteria.second)
            // Week days that the selected branch's timings mark as not open are disabled. With no
            // branch or no timings the list is empty, and no day is disabled.
            val closedWeekDays = viewModel.criteriaManager.getSelectedBranch(isPickup)?.timings
                ?.filter { !it.isOpen() }
                ?.map { it.day }
                .orEmpty()
            setDisabledWeekDays(closedWeekDays.map { it.calendarValue })
            // Holiday dates are parsed as dd-MM-yyyy in UTC into epoch millis. Entries that fail
            // to parse are dropped, and a missing branch gives an empty list.
            val holidayDates = viewModel.criteriaManager.getSelectedBranch(isPickup)?.holidays
                ?.mapNotNull { it.holidayDate.parseDate("dd-MM-yyyy", "UTC")?.time }
            setDisabledDates(holidayDates.orEmpty())
            setAction(SearchDatePickedCallback(isPickup, this@SearchFragment))
        }.show(childFragmentManager)
    }

    /**
     * Builds the list of open time ranges for the chosen date, shows LumiTimePicker, and writes
     * the picked time back into criteriaFlow.
     */
    fun showTimePicker(isPickup: Boolean) {
        val allOpenTiming = if (isPickup) {
            val viewModel = viewModel
            val criteria = viewModel.criteriaManager
            val branch = criteria.getSelectedBranch(true)
            val date = criteria.getSelectedDate(true)
            val today = Date()
            val isToday = date.isSameDay(today)
            // For a pickup today, the first slot is the minimum lead plus 30 minutes, rounded to a
            // half hour. Otherwise it starts at the start of the chosen date.
            val startTime = if (isToday) {
                addMinutes(viewModel.minimumHoursFromBooking().toLong() + 30, today)
                    .roundToHalfHour()
            } else {
                date.startOfDay()
            }
            // Without a branch there is one slot, from the start time to the end of the chosen
            // day.
            if (branch == null) {
                listOf(Pair(startTime, date.atEndOfDay()))
            } else {
                viewModel.branchTimingsHelper.getOpenTimesForDate(branch, date, isToday, startTime)
            }
        } else {
            val viewModel = viewModel
            val criteria = viewModel.criteriaManager
            val branch = criteria.getSelectedBranch(false)
            val date = criteria.getSelectedDate(false)
            val pickupDate = criteria.getSelectedDate(true)
            // The drop-off counts as same-day when it falls on the pickup date. Its slots then
            // start 30 minutes after pickup, rounded to a half hour. For example, a 10:00 pickup
            // starts the same-day drop-off slots at 10:30.
            val isToday = date.isSameDay(pickupDate)
            val startTime = if (isToday) {
                addMinutes(30L, pickupDate)
                    .roundToHalfHour()
            } else {
                date.startOfDay()
            }
            if (branch == null) {
                listOf(Pair(startTime, date.atEndOfDay()))
            } else {
                viewModel.branchTimingsHelper.getOpenTimesForDate(branch, date, isToday, startTime)
            }
        }

        // The currently selected date and time preselects the picker.
        val time = viewModel.criteriaManager.getSelectedDate(isPickup)
        val ctaText = if (isPickup) {
            getString(
                R.string.text_select_date
            )
        } else {
            getString(R.string.text_select_date_and_time)
        }
        // The callback is assigned after show() on the same instance. A pickup result goes through
        // selectPickupDate and a drop-off result through selectDropOffTime, and each replaces
        // criteriaFlow.
        LumiTimePicker().apply {
            arguments = bundleOf(
                "KEY_CTA_TEXT" to ctaText, "KEY_TIMING_SHIFTS" to allOpenTiming, "KEY_SELECTED_TIME" to time
            )
        }.also {
            it.show(
                childFragmentManager,
                if (isPickup) "SELECT_PICKUP_TIME" else "SELECT_DROP_OFF_TIME"
            )
        }.onTimeSelected = { date: Date ->
            val criteria = viewModel.criteriaManager
            viewModel.criteriaFlow.value = if (isPickup) {
                criteria.selectPickupDate(date)
            } else {
                criteria.selectDropOffTime(date)
            }
        }
    }

    /**
     * No dialog appears when the fragment has no activity.
     */
    fun showErrorDialog(message: String) {
        activity?.showAlertDialog(
            title = null,
            msg = message,
            actionBtn = getString(R.string.alert_ok_button),
        )
    }

    override fun onResume() {
        super.onResume()
        // On every resume the session handler is initialised and told the app is in the
        // foreground, but only while a context is attached.
        context?.let {
            sessionHandler.initialise(it)
            sessionHandler.onForeground(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop keeps exactly one listener attached per started
        // period. binding must already be set, or the !! throws.
        binding!!.tabLayout.addOnTabSelectedListener(tabListener)
        // All in-app review keys are excluded while the screen is started, and onStop clears the
        // handler state.
        sessionHandler.setExcludedKeys(InAppReviewConstants.ALL)
    }

    override fun onStop() {
        super.onStop()
        binding!!.tabLayout.removeOnTabSelectedListener(tabListener)
        sessionHandler.clearState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Tab views are rebuilt on every tabItems emission while the view is started.
                // Collection stops below STARTED and restarts from the latest value.
                viewModel.tabItems.collect { updatedTabItems ->
                    val currentItemPosition = viewModel.criteria.value.searchType.ordinal
                    updatedTabItems.forEachIndexed { index, tabItem ->
                        val tab = binding!!.tabLayout.getTabAt(index)
                        // Setup custom view
                        if (tab != null) {
                            val tabLayout = binding!!.tabLayout
                            val tabView = LayoutInflater.from(tabLayout.context)
                                .inflate(R.layout.tab_design, tabLayout, false)
                            tabView.findViewById<TextView>(R.id.titleTextView)?.text = tabItem.title
                            tabView.findViewById<TextView>(R.id.subTitleTextView)?.text = tabItem.subTitle
                            tab.setCustomView(tabView)
                        }
                        // Bind the tab
                        tab?.setTag(SearchType.entries[index])
                        // Select the current item
                        if (index == currentItemPosition) {
                            // If this tab is already selected, TabLayout reports a reselection,
                            // which does nothing. Otherwise onTabSelected runs and clears both
                            // branches.
                            binding!!.tabLayout.selectTab(tab, true)
                        }
                    }

                    // The freshly inflated custom views start unstyled, and a reselection does not
                    // restyle them, so the selected tab is styled here explicitly.
                    if (updatedTabItems.isNotEmpty()) {
                        setTabTextStyle(
                            binding!!.tabLayout.getTabAt(binding!!.tabLayout.selectedTabPosition), true
                        )
                    }
                }
            }
        }

        // Centre-cropped, without the fade-in
        val requestOptions = RequestOptions().centerCrop().dontAnimate()
        val bannerUrl = remoteConfigsManager.localizedString
        val requestManager = Glide.with(this)
        // Default options are set under a lock on the request manager before the load below uses
        // it.
        synchronized(requestManager) {
            requestManager.setDefaultRequestOptions(requestOptions)
        }
        // The banner image is loaded into swapButton with DiskCacheStrategy.ALL, which caches both
        // the source and the transformed image on disk.
        requestManager
            .load(bannerUrl.localized())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding!!.swapButton)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each change of the different-location flag shows or hides the drop-off field
                // with the default transition on its parent, since no transition is passed.
                viewModel.dropOffToDifferentLocation.collect { visible ->
                    val dropOffBranchTV = binding!!.fromLayout
                    TransitionManager.beginDelayedTransition(dropOffBranchTV.parent as ViewGroup, null)
                    dropOffBranchTV.isVisible = visible
                }
            }
        }

        binding!!.searchButton.setSafeOnClickListener { openListing() }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every criteria emission refills the branch fields and their hints, then formats
                // both dates.
                viewModel.criteria.collect { criteria ->
                    val pickupBranch = criteria.pickupBranch
                    // The pickup branch title goes into adultsLayout, and its hint switches to the
                    // location label once a branch is chosen.
                    binding!!.adultsLayout.editText?.setText(pickupBranch?.displayTitle())
                    binding!!.adultsLayout.hint =
                        if (criteria.pickupBranch == null) getString(R.string.where_do_you_want_to_pick_up_car) else getString(
                            R.string.lbl_pick_up_location
                        )
                    binding!!.fromLayout.editText?.setText(criteria.dropOffBranch?.displayTitle())
                    binding!!.fromLayout.hint =
                        if (criteria.dropOffBranch == null) getString(R.string.lbl_drop_off_location) else getString(
                            R.string.to
                        )
                    // Date time
                    val timeZone =
                        (criteria.pickupBranch ?: criteria.dropOffBranch)?.timeZone ?: "Asia/Riyadh"
                    // Dates use the pickup branch's time zone, else the drop-off branch's, else
                    // Asia/Riyadh. For example, with only a drop-off branch set, both dates show
                    // in that branch's zone.
                    binding!!.childrenLayout.editText?.setText(
                        criteria.pickupDate.formatWithPattern("EEE, dd MMM", timeZone)
                    )
                    binding!!.infantsLayout.editText?.setText(
                        criteria.pickupDate.formatWithPattern("hh:mm a", timeZone)
                    )
                    binding!!.toLayout.editText?.setText(
                        criteria.dropOffDate.formatWithPattern("EEE, dd MMM", timeZone)
                    )
                    binding!!.dateLayout.editText?.setText(
                        criteria.dropOffDate.formatWithPattern("hh:mm a", timeZone)
                    )
                }
            }
        }

        // The branch list returns its choice under these request keys. The pickup result calls
        // fetchBranchDetails with the branch alone, while the drop-off result adds true. The
        // branch is null when the bundle lacks it.
        setFragmentResultListener("select_pickup_branch") { _, bundle ->
            val branch = BundleCompat.getParcelable(bundle, "selected_branch", Branch::class.java)
            viewModel.fetchBranchDetails(branch)
        }
        setFragmentResultListener("select_drop_off_branch") { _, bundle ->
            val branch = BundleCompat.getParcelable(bundle, "selected_branch", Branch::class.java)
            viewModel.fetchBranchDetails(branch, true)
        }

        // The composition is disposed when the view tree's lifecycle is destroyed, so the banner
        // lives as long as the view.
        binding!!.composeHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding!!.composeHeader.setContent {
            // The banner's find-out-more and dismiss taps run the two callable actions, each bound
            // to this view model.
            CarDeliveryBanner(
                visible = viewModel.showCarDeliveryMsg,
                onFindOutMoreClick = FindOutMoreAction(viewModel),
                onDismissClick = DismissCarDeliveryAction(viewModel)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected from CREATED rather than STARTED, so the guest details navigation can
            // still fire while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.showMarketingContentDialog.collect { hasProfile ->
                    if (hasProfile) {
                        // Only a true emission navigates, and false does nothing.
                        navigateTo(ActionOnlyNavDirections(R.id.action_search_to_guest_details))
                    }
                }
            }
        }
    }
}
