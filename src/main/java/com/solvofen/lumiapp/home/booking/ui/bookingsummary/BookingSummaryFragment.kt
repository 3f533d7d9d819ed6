/*
 * Shows a booking summary. onCreate reads the order, a promotion index and an optional loyalty
 * summary from the fragment arguments, and seeds the view model's order, branch and item states
 * before any view exists. onCreateView mounts three Compose hosts that read those states.
 * onViewCreated sets up the toolbar and the add-on list, whose rows are resubmitted whenever
 * orderFlow emits while the view is started. Actions sent by the view model come back through
 * handleAction, which turns each known action into a navigation or an external intent.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.navigation.ActionOnlyNavDirections
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.BookingSummaryBinding
import com.solvofen.lumiapp.common.utils.openBrowser
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.utils.openDirection
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderStatus
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import core.notifier.LogMessageSupplier
import dispatcher.FragmentOpenFailureDispatcher
import extensions.isTrue
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.LayoutAdapter

class BookingSummaryFragment : BaseFragment<BookingSummaryBinding, BookingSummaryViewModel>() {

    override val layoutId: Int = R.layout.booking_summary

    override val viewModel: BookingSummaryViewModel by viewModel()

    /**
     * Read from the arguments on first access and cached after that; it stays null when the
     * fragment has no arguments.
     */
    val order: Order? by lazy {
        arguments?.getOrder()
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var extrasAdapter: LayoutAdapter<BookingSummaryViewModel, CarAddOn>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or missing arguments yields 0, which selects the first PromotionType
        // constant. An index past the end, such as 9 with fewer constants, falls back to ONLINE.
        val promotionIndex = arguments?.getInt(PROMOTION_TYPE) ?: 0
        val promotionType =
            PromotionType.values().getOrElse(promotionIndex) { PromotionType.ONLINE }
        // API 33 and above use the typed getParcelable overload; older releases use the untyped
        // one.
        val loyaltyProgramSummary: LoyaltyProgramSummary? =
            if (Build.VERSION.SDK_INT >= 33)
                arguments?.getParcelable(LOYALTY_KEY, LoyaltyProgramSummary::class.java)
            else
                arguments?.getParcelable(LOYALTY_KEY)
        // Without an order nothing is seeded, so the view model keeps its default states.
        val currentOrder = order ?: return
        // Set before the else branch below, because defaultReward reads viewModel.promotionType.
        viewModel.promotionType = promotionType
        viewModel.orderState.value = currentOrder
        // For an ONGOING order the branch state takes the summary even when it is null, and the
        // item state is left alone. For other statuses a present summary goes to the branch state.
        // Only when it is absent are default rewards computed from the booking price and mapped
        // into the item state.
        when (currentOrder.status) {
            OrderStatus.ONGOING ->
                viewModel.branchState.value = loyaltyProgramSummary
            else ->
                if (loyaltyProgramSummary != null) {
                    viewModel.branchState.value = loyaltyProgramSummary
                } else {
                    val rewards =
                        currentOrder.bookingPrice.defaultReward(viewModel.promotionType)
                    viewModel.itemsState.value = viewModel.loyaltyProgramsProvider.mapRewards(rewards)
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is dereferenced with !!, so super.onCreateView must have inflated it by this
        // point.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            binding!!.apply {
                summaryCompose.apply {
                    // The composition is disposed with the view tree's lifecycle owner, so it does
                    // not outlive the fragment's view.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        ThemedContent(false) {
                            BookingSummaryOrderContent(this@BookingSummaryFragment)
                        }
                    }
                }
                composeNotes.apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        // Nothing is drawn while the branch state is null.
                        val value by viewModel.branch.collectAsState()

                        value?.let {
                            ThemedContent(false) {
                                LoyaltyProgramContent(it)
                            }
                        }
                    }
                }
                composeTotal.apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        val items by viewModel.items.collectAsState()
                        // The totals list is skipped when the corporate flag on the order's
                        // promotion details reports true. That order comes from the arguments, not
                        // from the view model state.
                        if (!order?.bookingPrice?.priceDetails?.promotionDetails?.corporate.isTrue())
                            ThemedContent(false) {
                                // rememberUpdatedState hands the content a State holding the
                                // latest collected items.
                                BookingSummaryListContent(this@BookingSummaryFragment, rememberUpdatedState(items))
                            }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit true for HIDE_APP_BAR hides the toolbar; otherwise the toolbar is set
        // up with the booking summary title.
        if (arguments?.getBoolean(HIDE_APP_BAR) == true)
            binding!!.includedToolbar.root.visibility = View.GONE
        else
            setupToolbar(
                binding!!.includedToolbar.toolbar,
                getString(R.string.booking_summary)
            )
        // A new adapter is built for each view, and every booking_addon row is bound to the view
        // model.
        extrasAdapter = LayoutAdapter(viewModel, R.layout.booking_addon)
        binding!!.rvExtras.attachAdapter(extrasAdapter)
        // The km row (shown while unlimited km is not added) opens the order's extra-km policy.
        binding!!.unlimitedKms.root.setOnClickListener { viewModel.onKmPolicyClick() }
        // repeatOnLifecycle on the view lifecycle starts collecting each time the view reaches
        // STARTED and cancels collection when it drops below that. A null order or null add-ons
        // submits null to the adapter.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderFlow.collect {
                    extrasAdapter.submitList(it?.addOns)
                }
            }
        }
    }

    /**
     * Returns true when the action is consumed. Any other action goes to super, and false is
     * returned whatever super did.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return if (action is KmPolicyAction) {
            navigate(ActionBookingSummaryToKmPolicy(action.order))
            true
        } else if (action is CarDeliveryInfoAction) {
            navigate(
                RedirectionFragmentArgs(action.url, action.title)
            )
            true
        } else if (action is OpenMapsAction) {
            // Coordinate directions open through openDirection, which reports failures via the
            // dispatcher. A profile string is parsed as a URI and opened in the browser. Either
            // case does nothing when the fragment has no context.
            when (val directions = action.directions) {
                is BookingSummaryDirections.LatLongDirections -> {
                    context?.let {
                        it.openDirection(
                            directions.latitude, directions.longitude,
                            action.label, FragmentOpenFailureDispatcher(this)
                        )
                    }
                }

                is BookingSummaryDirections.GmbProfileDirections -> {
                    context?.let {
                        it.openBrowser(
                            Uri.parse(directions.gmbProfile), LogMessageSupplier(
                                this
                            )
                        )
                    }
                }
            }
            true
        } else if (action is OpenSummaryDetailsAction) {
            navigate(ActionBookingSummaryTabsFragmentToExtensionHistory(action.order))
            true
        } else if (action is OpenLoyaltyInfoSheetAction) {
            // A null multiplier becomes 0.0, then is narrowed to Float for the sheet arguments;
            // for example, 1.5 becomes 1.5f.
            navigate(
                LoyaltyProgramInfoSheetArgs(
                    (action.campaignMultiplier ?: 0.0).toFloat(),
                    action.loyaltyProgramClientConfig
                )
            )
            true
        } else if (action == OpenDropOffChargesSheet.INSTANCE) {
            navigate(
                ActionOnlyNavDirections(R.id.action_policy_sheet)
            )
            true
        } else {
            super.handleAction(action)
            false
        }
    }

    /**
     * Bundle keys that callers use when building this fragment's arguments.
     */
    companion object {
        const val PROMOTION_TYPE = "promotionType"
        const val HIDE_APP_BAR = "hide_app_bar_key"
        const val LOYALTY_KEY = "loyaltySummary"
    }
}
