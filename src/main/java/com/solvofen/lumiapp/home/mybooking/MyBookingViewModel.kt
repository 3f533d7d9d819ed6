/*
 * Backs the my-bookings screen and its post-pickup feedback sheet. The booking list is held as a
 * UiResult state flow and loaded through executeListResponse. It loads once setup has been called
 * and the observed user carries a token, and it reloads on retry and after feedback is submitted.
 * Feedback questions come from the use case, and each rating is kept in a map keyed by English
 * title. Those ratings and the comment text wait until submit sends them as one analytics event.
 * Navigation leaves as actions through sendAction, and one-off messages leave as effects through
 * sendEffect.
 */
package com.solvofen.lumiapp.home.mybooking

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2 as Effect
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.executeListResponse
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.hasToken
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepository
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import app.payment.FeedbackQuestions as PostPickupFeedback
import app.payment.OrderRatingPair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tracking.buildOrderParams

class MyBookingViewModel(
    context: Context,
    private val getPostPickupFeedbackUseCase: GetPostPickupFeedbackUseCase,
    private val bookingRepository: BookingRatingRepository,
    private val userPreferences: UserSessionPreferences,
    private val analytics: AnalyticsFlows,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val bookingListItemUiStateMapper: UseCaseCompanion,
) : BaseViewModel<MyBookingNavAction, ViewEffect>(context) {
    /**
     * Starts as Loading, and each reload sets Empty by hand before requesting, so Loading means
     * nothing has been fetched yet while Empty means a request is in flight.
     */
    private val bookingsState = MutableStateFlow<UiResult<List<OrderRatingPair>>>(UiResult.Loading)
    val bookingsFlow = bookingsState

    /**
     * Loading or an empty Success gives true. A Success holding two pairs, Empty and Failure all
     * give false. Being lazy, the eager collection only begins on first access.
     */
    val noResultAvailable by lazy {
        bookingsState
            .map { it is UiResult.Loading || (it is UiResult.Success && it.data.isEmpty()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    /**
     * Shared eagerly from first access and starts as null, so both userLogged and setup read the
     * same session stream.
     */
    private val currentUser by lazy {
        userPreferences
            .observeUser()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * isUserLogged is called on a possibly null user, and the flow reads false until the first
     * user arrives.
     */
    val userLogged by lazy {
        currentUser
            .map { it.isUserLogged() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    private val feedbackQuestionsState =
        MutableStateFlow<UiResult<PostPickupFeedback>>(UiResult.Empty)
    val feedbackQuestionsFlow = feedbackQuestionsState
    /**
     * Filled with zeros by fetchFeedbackQuestions, updated by onRatingChange and read on submit.
     */
    private val questionsWithRating = HashMap<String, Int>()
    private var comment: String = ""

    val feedbackEnabled by lazy {
        // The remote configs hold no post-pickup feedback flag: the rate action shows for every
        // completed booking not yet rated.
        flowOf(true)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    fun onBookingTapped(order: Order) {
        val refNo = order.referenceNo
        // A null or blank reference number shows the failure message and stops, with no analytics
        // event and no navigation.
        if (refNo.isNullOrBlank()) {
            val appContext = LokaliseContextWrapper.wrap(this.appContext)
            sendEffect(Effect.Message(getString(appContext.resources, R.string.pick_up_feedback_failure)))
            return
        }
        analytics.sendEvent(
            Event(
                name = "booking_tapped",
                params = order.buildOrderParams(screenName = "my_bookings"),
            ),
        )
        val source = BookingConfirmationSource.MyBookings
        sendAction(MyBookingNavAction.NavToConfirmation(refNo, source))
    }

    fun onRateExperience(order: Order) {
        analytics.sendEvent(
            Event(
                name = "rate_experience_action",
                params =
                    order.buildOrderParams(
                        screenName = "my_bookings",
                    ),
            ),
        )
        sendAction(MyBookingNavAction.NavToFeedback(order))
    }

    /**
     * The event is built and sent first, and navigation and the FeedbackSubmitted effect go out
     * next. Only then are the mark and the reload started on the view model scope.
     */
    fun submitFeedback(order: Order) {
        val params =
            hashMapOf<String, Any>(
                "screen_name" to "my_bookings",
                "reservation_number" to (order.displayId ?: ""),
                "comment" to comment,
                "paid" to order.isPaid,
                "pickup_branch_name" to order.pickupBranch.name.en,
                "promo_code" to (order.bookingPrice.promoCode ?: ""),
                "car_group" to order.carGroup.code,
            ).apply {
                // Each rating is stored as a string under "<title> rating". A question titled
                // Cleanliness rated 4 adds the entry "Cleanliness rating" to "4".
                questionsWithRating.keys.forEach { key ->
                    put("$key rating", questionsWithRating[key].toString())
                }
            }
        analytics.sendEvent(Event(name = "pick_up_feedback", params = params))
        // Cleared only after the params map has captured the current text, so the sent event keeps
        // it.
        comment = ""

        sendAction(MyBookingNavAction.NavBack)
        sendEffect(FeedbackSubmitted(order))

        viewModelScope.launch {
            // Setting Empty turns isLoading on while the mark and the reload run.
            bookingsState.value = UiResult.Empty
            // Requires a non-null order id, because the !! throws before the reload otherwise.
            bookingRepository.markFeedbackSubmitted(order.id!!)
            executeListResponse(
                viewModel = this@MyBookingViewModel,
                state = bookingsState,
                flow = { bookingRepository.getBookingRatingPairs() },
                mapper = null,
            )
        }
    }

    /**
     * Each call starts another collection in the view model scope, so calling it twice runs two
     * collectors.
     */
    fun fetchFeedbackQuestions() {
        getPostPickupFeedbackUseCase
            .invoke()
            .onEach {
                // The raw result is published before branching, so the sheet sees Failure as well
                // as Success.
                feedbackQuestionsState.value = it
                when (it) {
                    is UiResult.Failure -> sendEffect(FeedbackQuestionsFailed)
                    is UiResult.Success -> {
                        // Every question starts with a zero rating, keyed by its English title
                        it.data.questions.forEach { question ->
                            question.title?.en?.let { title -> questionsWithRating[title] = 0 }
                        }
                    }

                    UiResult.Empty,
                    UiResult.Loading,
                    -> {
                    }
                }
            }.launchIn(viewModelScope)
    }

    private var userCollector: Job? = null
    fun setup() {
        // The elvis keeps the first job, so calling setup again does not start a second collector.
        userCollector = userCollector ?: viewModelScope.launch {
            currentUser.collect {
                // Every user emission that carries a token reloads the pairs. Without a token the
                // list keeps its last state, which is Loading at the start.
                if (it.hasToken()) {
                    executeListResponse(
                        viewModel = this@MyBookingViewModel,
                        state = bookingsState,
                        flow = { bookingRepository.getBookingRatingPairs() },
                        mapper = null,
                    )
                }
            }
        }
    }

    // The names the screens, the feedback sheet and the listing callbacks use for the members above.
    val appContext: Context get() = getApplication()
    val analyticsTracker: AnalyticsFlows get() = analytics
    val item get() = bookingsFlow
    val myBookings get() = bookingsFlow
    val feedbackResult get() = feedbackQuestionsFlow
    /**
     * The flag is read once at first access, and flowOf emits only that single value.
     */
    val isExtendBookingFeatureEnabled by lazy {
        flowOf(remoteConfigsManager.featureFlags.bookingExtensionEnabled)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }
    /**
     * Writes straight through to comment, which submitFeedback sends and then resets to an empty
     * string.
     */
    var feedbackText: String
        get() = comment
        set(value) {
            comment = value
        }

    /** True while a bookings request is in flight (Empty); before any request only the title shows. */
    val isLoading by lazy {
        bookingsState
            .map { it is UiResult.Empty }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** Loads the bookings again (the error screen's retry). */
    fun refreshMyBooking() {
        viewModelScope.launch {
            bookingsState.value = UiResult.Empty
            executeListResponse(this@MyBookingViewModel, bookingsState, { bookingRepository.getBookingRatingPairs() }, null)
        }
    }

    /**
     * These three simply delegate, so navigation, analytics and submit logic stay in one place.
     */
    fun navToConfirmation(order: Order) = onBookingTapped(order)

    fun onClickRateExperience(order: Order) = onRateExperience(order)

    fun submit(order: Order) = submitFeedback(order)

    /** Keeps a question's rating under its title, as the answers sent on submit are keyed. */
    fun onRatingChange(title: String?, rating: Int) {
        // A null title is ignored. A title that the fetch never seeded is still added and sent on
        // submit.
        title?.let { questionsWithRating[it] = rating }
    }

    fun onClickCallUs() = sendAction(MyBookingNavAction.NavToSupport)

    fun onClickClose() = sendAction(MyBookingNavAction.NavBack)
}
