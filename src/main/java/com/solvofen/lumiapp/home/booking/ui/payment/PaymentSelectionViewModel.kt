/*
 * Drives the checkout screen for one booking order, where the chosen payment option decides which
 * price breakdown, reward options and loyalty programs are shown. A change to the inherited
 * selection state flows through createPricing into pricing and finalPriceText. The same change
 * drives rewardsForSelectedPayment and then loyaltyProgramProviders, which lastUsedReward and
 * loyaltyProgramSummary both read. The selection is written by the backend's default in
 * paymentOptions, by onClickAddCard and by the options screen through cardState. The loyalty
 * selection is filled from the user's last used partner once setup runs, and is changed later by
 * the registration result or removal. Checkout branches on the current selection: a reward-code
 * payment runs here, a saved card goes through a tokenized CVV, and a new card navigates to the
 * pay-by-card screen.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.content.Context
import android.os.Bundle
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RegisterLoyaltyProgramResult
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.PaymentEvents
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.BranchType
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.GetPaymentOptionsUseCase
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import com.solvofen.lumiapp.home.details.DetailsCallback
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.payment.PaymentMethod
import app.payment.SelectionState
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

/**
 * Implements DetailsCallback so the price details section can ask for a toggle through onAction;
 * the checkout, captcha and payment plumbing is passed up to AbstractCheckoutViewModel.
 */
class PaymentSelectionViewModel(
    context: Context,
    captchaManager: CaptchaManager,
    remoteConfigsManager: RemoteConfigsManager,
    val args: PaymentArgs,
    private val userRepository: UserDataSource,
    analytics: AnalyticsFlows,
    private val loyaltyProgramsFilter: LoyaltyRewardsMapper,
    private val getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    paymentsInteractor: PaymentsInteractor,
) : AbstractCheckoutViewModel(
    context = context,
    analytics = analytics,
    captchaManager = captchaManager,
    paymentsInteractor = paymentsInteractor,
    remoteConfigsManager = remoteConfigsManager
), DetailsCallback {
    /**
     * Guards the reward-code checkout: a new job starts only when this is null or the previous job
     * has completed, so repeated taps while one runs launch nothing.
     */
    var checkoutJob2: Job? = null

    val bookingMessages = BookingMessage.entries

    /** The selection the payment options screen sets: a saved card, a new card or paying at the branch. */
    val cardState = _selectionState

    /**
     * Stays null until the repository's first emission reaches the collector started in setup.
     */
    private val userState: MutableStateFlow<User?> = MutableStateFlow(null)
    val user = userState.asStateFlow()

    // The initial breakdown is computed eagerly from the current selection
    val pricing: StateFlow<UiPriceBreakDown> by createPricing(selectionState.value).let { initialPricing ->
        lazy {
            // createPricing runs once at construction for the initial value, but the mapped flow
            // is only built on first read of pricing; from then on every selection change
            // recomputes the whole breakdown.
            selectionState.map { createPricing(it) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, initialPricing)
        }
    }

    /**
     * Formats the current breakdown's final price in the order's currency; the null seed is
     * replaced at once because pricing is a StateFlow that always holds a value.
     */
    val finalPriceText by lazy {
        pricing.map {
            formatPrice(context, it?.finalPrice, args.order.currency)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * True only when the corporate flag is exactly true; a missing price detail or promotion
     * detail anywhere along the chain gives false.
     */
    val isCorporate = args.order.bookingPrice.priceDetails?.promotionDetails?.corporate == true

    /**
     * Falls back step by step: with a card selected, a null online list gives way to the
     * all-discount list, then to the order-level rewardOptions, then to an empty list. Any other
     * selection starts at the all-discount list.
     */
    val rewardsForSelectedPayment by lazy {
        selectionState.map { selectedCard ->
            when (selectedCard) {
                is SelectionState.CardSelected -> args.order.bookingPrice.priceDetails?.onlineDiscountDetails?.rewardOptions
                    ?: args.order.bookingPrice.priceDetails?.allDiscountDetails?.rewardOptions
                else -> args.order.bookingPrice.priceDetails?.allDiscountDetails?.rewardOptions
            } ?: args.order.bookingPrice.rewardOptions ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Corporate bookings get an empty provider list, which also means lastUsedReward can never
     * match and no loyalty program is preselected.
     */
    val loyaltyProgramProviders by lazy {
        rewardsForSelectedPayment.map { reward ->
            if (!isCorporate) loyaltyProgramsFilter.mapRewards(reward) else emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Written by the last-used preselection in setup, by handleLoyaltyRegistrationOutput, by
     * removeLoyaltyProgram and by whatever holds mutableLoyaltySelection.
     */
    private val loyaltyProgramState = MutableStateFlow<ProgramSelection>(ProgramSelection.None)
    val loyaltyProgram = loyaltyProgramState.asStateFlow()
    /** The selection the registration result listener writes. */
    val mutableLoyaltySelection: MutableStateFlow<ProgramSelection> get() = loyaltyProgramState

    val loyaltyProgramSummary by lazy {
        loyaltyProgramState.map { programSelection ->
            when (programSelection) {
                ProgramSelection.None -> null
                is ProgramSelection.Selected -> loyaltyProgramProviders.value.firstOrNull {
                    it.config == programSelection.program
                }?.let {
                    LoyaltyProgramSummary(
                        config = programSelection.program,
                        title = LokaliseContextWrapper.wrap(this@PaymentSelectionViewModel.getContext()).resources
                            .getQuantityString(
                                programSelection.program.cardTitle,
                                it.value.toDouble().toInt(),
                                it.value.toDouble().toInt()
                            ),
                        description = getString(
                            LokaliseContextWrapper.wrap(this@PaymentSelectionViewModel.getContext()).resources,
                            programSelection.program.summaryDescription
                        ),
                        customerIdentifier = programSelection.customerIdentifier
                    )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * First read starts the use case for this order and keeps collecting eagerly; the Empty seed
     * stands until the first result arrives.
     */
    val paymentOptions by lazy {
        getPaymentOptionsUseCase
            .invoke(args.order)
            .onEach {
                // A failure is surfaced as an error effect, a success logs availability and resets
                // the selection, and any other result state is ignored.
                when (it) {
                    is UiResult.Failure -> sendEffect(UiResult2.Error(it.throwable))
                    is UiResult.Success -> {
                        analytics.sendEvent(
                            Event(
                                name = "payment_options_available",
                                params = hashMapOf(
                                    "screen_name" to "payment",
                                    "pickup_branch_name" to args.order.pickupBranch.name.en,
                                    "total_price" to args.order.bookingPrice.totalPrice.toDouble(),
                                    "car_group" to args.order.carGroup.code,
                                    "car_name" to args.order.carGroup.carNameAnalytics(),
                                    "promo_code" to (args.order.bookingPrice.promoCode ?: ""),
                                    "payment_method" to (args.order.paymentType?.name ?: ""),
                                    "airport_branch" to (args.order.pickupBranch.type == BranchType.AIRPORT),
                                    "dropoff_branch_name" to args.order.dropOffBranch.name.en,
                                    "card" to (it.data.payNow != PaymentMethod.NoneMethod),
                                    "cash" to (it.data.payLater != PaymentMethod.NoneMethod),
                                    "corporate_promo" to (args.order.bookingPrice.priceDetails?.promotionDetails?.corporate ?: "")
                                )
                            )
                        )
                        // Overwrites whatever was selected with the backend's default on every
                        // Success emission, which in turn recomputes pricing, the rewards lists
                        // and the loyalty providers.
                        _selectionState.value = it.data.defaultSelectionState
                    }
                    else -> {}
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, UiResult.Empty)
    }

    val lastUsedReward by lazy {
        combine(
            user,
            loyaltyProgramProviders
        ) { currentUser, providers ->
            val lastUsed = currentUser?.lastUsedRewardPartner
            // Keeps the user's last partner only if its provider matches an offered provider's
            // name ignoring case; with no user, no last partner or no match the result is null.
            if (lastUsed != null && providers.any { it.config.providerName.equals(lastUsed.provider, ignoreCase = true) }) lastUsed else null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * This version's feature flags hold no pay-later switch: paying at the branch comes with the
     * payment options the backend answers.
     */
    val payLaterEnabled = true

    /**
     * Invoked through DetailsCallback; it only forwards a toggle action, and the screen decides
     * what the price details show.
     */
    override fun onAction() {
        sendAction(PaymentUiEvent.TogglePriceDetails)
    }

    /**
     * Runs the base setup first and then starts two collectors that live as long as
     * viewModelScope, before logging the screen-loaded event.
     */
    override fun setup() {
        super.setup()
        viewModelScope.launch {
            userRepository.observeUser().collect { user ->
                userState.value = user
            }
        }

        viewModelScope.launch {
            // Null emissions leave the current loyalty selection untouched. Because this flow
            // re-emits whenever the user or the providers change, a later non-null emission
            // replaces a program the user picked by hand.
            lastUsedReward.collect {
                if (it != null) {
                    // Provider names are matched ignoring case against the four known client
                    // configs; any other name clears the selection to None.
                    loyaltyProgramState.value = when {
                        it.provider.equals("QITAF", ignoreCase = true) -> {
                            ProgramSelection.Selected(
                                LoyaltyProgramClientConfig.Qitaf,
                                it.customerIdentifier
                            )
                        }

                        it.provider.equals("ALFURSAN", ignoreCase = true) -> {
                            ProgramSelection.Selected(
                                LoyaltyProgramClientConfig.AlFursan,
                                it.customerIdentifier
                            )
                        }

                        it.provider.equals("MOKAFAA", ignoreCase = true) -> {
                            ProgramSelection.Selected(
                                LoyaltyProgramClientConfig.Mokafaa,
                                it.customerIdentifier
                            )
                        }

                        it.provider.equals("WALAONE", ignoreCase = true) -> {
                            ProgramSelection.Selected(
                                LoyaltyProgramClientConfig.Walaone,
                                it.customerIdentifier
                            )
                        }

                        else -> ProgramSelection.None
                    }
                }
            }
        }

        // Reads car, currency and total price straight from the order, so the event reflects the
        // order as passed in, not the promotion-adjusted price.
        with(args.order) {
            val event = Event(
                name = "payment_screen_loaded",
                params = hashMapOf(
                    "car_name" to carGroup.carNameAnalytics(),
                    "car_group" to carGroup.code,
                    "currency" to currency,
                    "total_price" to bookingPrice.totalPrice
                )
            )
            analytics.sendEvent(event)
        }
    }


    fun createPricing(selected: SelectionState): UiPriceBreakDown {
        // A card selection, including the new-card case with a null card, prices with ONLINE
        // promotions; AutoSelection and NoSelection use ALL.
        val filter = if (selected is SelectionState.CardSelected) {
            PromotionType.ONLINE
        } else {
            PromotionType.ALL
        }
        // The final price, VAT and discount depend on the filter; the remaining fields are copied
        // from the order unchanged. hasAddOn is true only when addOns is non-null and non-empty.
        return args.order.let { order ->
            UiPriceBreakDown(
                finalPrice = order.bookingPrice.getPromoFinalPrice(filter),
                soldDays = order.soldDays.toDouble(),
                rentalSum = order.bookingPrice.rentalSum,
                currency = order.currency,
                vatPercentage = order.bookingPrice.vatPercentage,
                vat = order.bookingPrice.getVatAmount(filter).toString(),
                cdw = order.bookingPrice.cdw,
                extraSum = order.bookingPrice.extraSum,
                hasAddOn = order.addOns?.isEmpty() == false,
                insurance = order.firstInsurance,
                addOns = order.addOns,
                discount = order.bookingPrice.getPromoSavingAmount(filter),
                dropOffCharge = order.bookingPrice.dropOffCharge,
                totalRentalHours = order.rentalDuration()
            )
        }
    }

    fun buildRewardRequest(): RewardRequest? {
        // Converts the loyalty selection into the request sent with payment; None yields null, so
        // the payment carries no reward.
        return when (val selection = loyaltyProgram.value) {
            ProgramSelection.None -> null
            is ProgramSelection.Selected -> RewardRequest(
                selection.program.providerName,
                selection.customerIdentifier
            )
        }
    }

    fun startPayment() {
        // The event is sent before the navigation action, so it is logged even if the pay-by-card
        // screen never completes.
        analytics.sendEvent(PaymentEvents.buildPaymentEvent("payment_initiated", args.order, null, null, null))
        val rewardRequest = buildRewardRequest()
        sendAction(PaymentUiEvent.NavToPayByCard(args.order, rewardRequest))
    }

    /** Adding a card while saved ones are listed: the new card is entered on the pay-by-card screen. */
    fun onClickAddCard() {
        // The selection is set to a card with no saved card before navigating, so pricing and
        // rewards switch to online promotions first.
        _selectionState.value = SelectionState.CardSelected(null)
        startPayment()
    }

    fun checkoutPayLater(captchaHeader: Map<String, String>) {
        // Branches on the selection at the moment of the call, so the checkout route follows the
        // latest selection.
        when (val selected = selectionState.value) {

            SelectionState.AutoSelection -> {
                if (checkoutJob2 == null || checkoutJob2?.isCompleted == true) {
                    checkoutJob2 = viewModelScope.launch {
                        // Loading is raised and the processing action is sent inside the job.
                        // PaymentCompleted is sent whatever the outcome, before the result is
                        // mapped to an error or success action.
                        loadingState.value = true
                        sendAction(PaymentUiEvent.PaymentProcessing)
                        val rewardRequest = buildRewardRequest()
                        // The captcha header and the loyalty selection read now are passed
                        // together to the reward-code payment.
                        val result = paymentsInteractor.payWithRewardCode(captchaHeader, rewardRequest)
                        sendAction(PaymentUiEvent.PaymentCompleted)
                        when (result) {
                            is Failure -> {
                                // A failure logs a retry event built from the result and then
                                // sends the error state mapped from its throwable.
                                analytics.sendEvent(paymentsInteractor.buildRetryEvent(result, null, null))
                                sendAction(paymentsInteractor.toErrorState(result.throwable))
                            }

                            is Success -> {
                                // A success logs the screen event and then sends the UI state
                                // built from the returned data.
                                analytics.sendEvent(paymentsInteractor.createScreenEvent())
                                sendAction(paymentsInteractor.toPaymentUiState(result.data))
                            }
                        }
                        // Reset only after either branch has sent its action, so the loading
                        // indicator spans the whole request.
                        loadingState.value = false
                    }
                }
            }

            is SelectionState.CardSelected -> selected.selectedCard?.let {
                // Only a saved card goes through CVV tokenization and the card checkout; a card
                // selection with a null card does nothing on this path.
                generateTokenizedCvvAndProcess { cvv -> checkoutWithCard(it, cvv.token, captchaHeader, buildRewardRequest()) }
            }

            // With nothing selected the call does nothing.
            SelectionState.NoSelection -> {}
        }

    }

    /**
     * The pay button with the new-card option chosen (a card selection with no saved card): the card
     * is entered, and the captcha checked, on the pay-by-card screen.
     */
    fun checkoutPayLater() {
        startPayment()
    }

    /** The loyalty registration screen's result: the program it registered becomes the selection. */
    fun handleLoyaltyRegistrationOutput(result: Bundle) {
        @Suppress("DEPRECATION")
        val registered = result.getParcelable<RegisterLoyaltyProgramResult>("registered_loyalty_result") ?: return
        loyaltyProgramState.value = ProgramSelection.Selected(registered.config, registered.customerIdentifier)
    }

    /** The remove-program sheet's confirmation: no loyalty program is used for this payment. */
    fun removeLoyaltyProgram() {
        loyaltyProgramState.value = ProgramSelection.None
    }

    /** Back from the 3-D Secure page: asks the backend how the payment ended. */
    fun onSecurePaymentResult(result: Any?) {
        // The saved card is recovered from the card state; any non-card selection, or a new card,
        // passes null to the status check.
        checkPaymentStatus((cardStateFlow.value as? SelectionState.CardSelected)?.selectedCard)
    }

    /** The progress placeholder's retry: asks again how the payment ended. */
    fun onRetry() {
        // Uses the same card lookup as the 3-D Secure return, so a retry checks status for the
        // same card.
        checkPaymentStatus((cardStateFlow.value as? SelectionState.CardSelected)?.selectedCard)
    }
}
