/*
 * Hosts the payment selection step of checkout by mounting three Compose areas into the inflated
 * layout: payment methods, loyalty program and a footer pager, each built from this fragment. UI
 * events from the view model reach handleAction. It turns each known event into a navigation, a
 * bottom sheet toggle or a result listener, and passes the rest to the base class. Results come
 * back through fragment results for the loyalty sheets and through a LiveData under
 * secure_payment_result_key, and each is forwarded to the view model. The payment session is
 * initialised on resume, given excluded keys on start and cleared on stop.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.formatAddonsAnalytics
import app.databinding.PaymentSelectionBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.session.InAppReviewConstants
import app.session.SessionHandler
import app.ui.theme.ThemedContent

class PaymentSelectionFragment : AbstractCheckoutFragment<PaymentSelectionBinding, PaymentSelectionViewModel>() {

    override val layoutId: Int = R.layout.payment_selection

    /**
     * Koin resolves this view model lazily on first access, which is the setup call in onCreate
     * made through the viewModel getter.
     */
    private val viewModelLazy by viewModel<PaymentSelectionViewModel>()

    /**
     * Public because PageMessageCollector reads it to send page scroll events.
     */
    val analyticsLazy: AnalyticsFlows by inject()

    /**
     * Public for the same reason: PageMessageCollector reads the order's pickup branch from it.
     */
    val navArgsLazy by navArgs<PaymentSelectionFragmentArgs>()

    /**
     * Resolved with get() when the fragment is constructed, not lazily like the members above.
     */
    private val paymentSession: SessionHandler = get()

    

    /**
     * Returns true when the event is consumed here; unrecognised events fall through to the base
     * class, whose answer is returned unchanged.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {

            is PaymentUiEvent.NavToSummary -> navigate(
                ActionPaymentSelectionToBookingSummary(
                    order = action.order,
                    loyaltySummary = action.loyaltyProgramSummary,
                    promotionType = action.promotionType.ordinal, isBookingExtended =
                    false
                )
            )

            is PaymentUiEvent.NavToConfirmation -> navigate(
                ActionPaymentSelectionToBookingConfirmation(
                    referenceNo = action.referenceNo,
                    navigationSource = action.navigationSource
                )
            )

            is PaymentUiEvent.NavToPayByCard -> navigate(
                ActionPaymentSelectionToPayByCard(
                    order = action.order,
                    rewardRequest = action.rewardRequest,
                    false,
                    null,
                    -1L
                )
            )

            is PaymentUiEvent.OpenLoyaltyProgramRegisterScreen -> {
                // Registered before navigating so the registration sheet's result reaches this
                // fragment; a repeated event replaces the earlier listener for this key.
                setFragmentResultListener("loyalty_registration_key") { _, result ->
                    viewModel.handleLoyaltyRegistrationOutput(result)
                }
                // The cast throws if the value is not a User; a null user leaves lastUsedReward
                // null.
                val user = viewModel.user.value as User?
                val lastUsedProgramPartner = user?.lastUsedRewardPartner
                // A missing multiplier becomes 0f; a value of 1.5 becomes 1.5f.
                val multiplier = (action.campaignMultiplier ?: 0.0).toFloat()
                navigate(
                    LoyaltyRegisterArgs(
                        loyaltyProgram = action.program,
                        lastUsedReward = lastUsedProgramPartner,
                        order = action.order,
                        campaignMultiplier = multiplier
                    )
                )
            }

            PaymentUiEvent.TogglePriceDetails -> {
                // binding must be non-null here, and bookingDetails must carry a
                // BottomSheetBehavior, or from() throws.
                val bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bookingDetails.root)
                // Only an expanded sheet collapses; any other state, including collapsed, hidden
                // or mid-drag, expands it.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The analytics event is sent only when the sheet expands and uses the order
                    // from the navigation arguments; a null promo code is sent as an empty string.
                    val navArgs = navArgsLazy.order

                    analyticsLazy.sendEvent(
                        Event(
                            name = "cancellation_tapped",
                            params = hashMapOf(
                                "screen_name" to "payment",
                                "car_group" to navArgs.carGroup.code,
                                "car_name" to navArgs.carGroup.carNameAnalytics(),
                                "total_price" to (navArgs.bookingPrice.totalPrice).toDouble(),
                                "promo_code" to (navArgs.bookingPrice.promoCode ?: ""),
                                "extras_tapped" to navArgs.addOns?.formatAddonsAnalytics().orEmpty()
                            )
                        )
                    )
                }
            }

            is PaymentUiEvent.NavToRedirection -> navigate(
                CheckoutRedirectionArgs(
                    action.url,
                    action.stopUrl,
                    getString(R.string.secure_payment)
                )
            )

            is PaymentUiEvent.NavToConfirmRemoveLoyaltyProgram -> {
                // The sheet answers true only for "remove"; its cancel and close answer false.
                setFragmentResultListener("remove_loyalty_selection_key") { _, result ->
                    if (result.getBoolean("confirmation_loyalty_program")) viewModel.removeLoyaltyProgram()
                }
                navigate(LoyaltyProgramArgs(loyaltyProgram = action.program))
            }

            PaymentUiEvent.OpenDropOffChargesSheet -> navigate(
                ActionOnlyNavDirections(R.id.action_payment_selection_to_drop_off_charges)
            )

            else -> return super.handleAction(action)
        }
        // Every handled branch reaches this line; only the else branch returns early.
        return true
    }

    override val viewModel: PaymentSelectionViewModel get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so a view recreated from the
        // back stack does not set up the view model again.
        viewModel.setup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is expected to be set by this super call; each !! below throws if it is not.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Each composition is disposed when the view lifecycle is destroyed rather than when the
        // ComposeView detaches. It therefore outlives transient detaches but not view recreation.
        binding!!.paymentMethodsView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding!!.paymentMethodsView.setContent {
            ThemedContent(false) {
                // The content object is built with this fragment and invoked directly with the
                // current composer.
                PaymentSelectionContent(this@PaymentSelectionFragment)
                    .invoke(currentComposer, 0)
            }
        }
        binding!!.loyaltyView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding!!.loyaltyView.setContent {
            ThemedContent(false) {
                LoyaltyProgramSelectionContent(this@PaymentSelectionFragment)
                    .invoke(currentComposer, 0)
            }
        }
        binding!!.footerView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding!!.footerView.setContent {
            ThemedContent(false) {
                PaymentSelectionPagerContent(this@PaymentSelectionFragment)
                    .invoke(currentComposer, 0)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Skipped when context is null. On every resume, initialise is called before onForeground.
        context?.let {
            paymentSession.initialise(it)
            paymentSession.onForeground(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before each onResume, so the excluded keys are set before the session is
        // initialised.
        paymentSession.setExcludedKeys(InAppReviewConstants.excludedKeys)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: the session state is cleared each time the fragment stops.
        paymentSession.clearState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding!!.appBar.toolbar, getString(R.string.secure_payment))
        // Observed with viewLifecycleOwner, so the observer goes away with the view; if
        // getLiveData returns null, nothing is observed.
        getLiveData("secure_payment_result_key")?.observe(viewLifecycleOwner) { result ->
            viewModel.onSecurePaymentResult(result)
        }
    }
}
