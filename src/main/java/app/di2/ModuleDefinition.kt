/*
 * Builds objects for Koin dependency injection through one Function2 whose constructor value kind
 * picks, in a single when, what invoke returns. For almost every kind, first is a Koin Scope, and
 * each constructor argument is fetched from it by type with get. Those types must therefore be
 * defined in the same Koin graph, or get throws before the object exists. second is read only by
 * kind 3, as a Promo, and by kind 16, as a ParametersHolder. Kinds reach each other only through
 * the scope: kind 5 builds a Gson and kind 12 asks for one, and the final branch passes
 * PaymentsInteractor parameters in the order kind 16 reads them.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
/* set aside (README, "Set-aside dispatch kinds")
import app.lambdas.StateProvider
*/
import app.location.LocationFetcher
import app.network.api.LumiApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.deserializer.BookingsDeserializer
import com.solvofen.lumiapp.common.deserializer.CardSchemeDeserializer
import com.solvofen.lumiapp.common.deserializer.EnumDeserializer
import com.solvofen.lumiapp.common.deserializer.listResponseType
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.ExcludeAnnotationStrategy
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.booking.BookingRemoteSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.extension.ExtensionApi
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteSource
import com.solvofen.lumiapp.data.feedback.FeedbackRepositoryImpl
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.loyalty.LoyaltyApi
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.user.UserApi
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepository
import com.solvofen.lumiapp.domain.usecase.GeneralPreferencesUseCase
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.domain.usecase.GetPaymentOptionsUseCase
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import com.solvofen.lumiapp.domain.usecase.extension.GetExtensionSummaryUseCase
import com.solvofen.lumiapp.domain.usecase.extension.RentalPeriodFormatter
import com.solvofen.lumiapp.domain.usecase.payments.BookingPaymentsInteractor
import com.solvofen.lumiapp.domain.usecase.payments.ExtensionPaymentsInteractor
import com.solvofen.lumiapp.domain.usecase.payments.PaymentServicePayload
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.booking.helpers.CardScheme
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel2
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.PaymentLoyaltyViewModel
import com.solvofen.lumiapp.home.details.DetailsDependencies
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import com.solvofen.lumiapp.home.offers.OffersViewModel
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import com.solvofen.lumiapp.login.RegisterViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import tracking.StateTracking

/**
 * Shared implementation of several two-argument lambdas, most of them Koin definitions;
 * [kind] selects which one runs.
 */
class ModuleDefinition(
    val kind: Int,
) : Function2<Any, Any, Any?> {
    /**
     * Each branch returns a different class, so the result is typed Any?. Casting first or second
     * to a type it is not throws ClassCastException before anything is built. Any kind not matched
     * by an earlier branch, negative values included, falls through to the payment selection
     * branch at the end.
     */
    override fun invoke(
        first: Any,
        second: Any,
    ): Any? =
        when (kind) {
            /* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                // Folds a coroutine context, recording the state of every thread context element.
                val state = first as ThreadContextSnapshot
                val element = second as CoroutineContext.Element
                // Elements that are not ThreadContextElement, such as a Job or dispatcher, leave
                // the snapshot unchanged. For [Job, A, Dispatcher, B], where A and B are thread
                // elements, size ends at 2, with A at index 0 and B at index 1.
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val threadElement = element as ThreadContextElement<String>
                    // updateThreadContext is called before anything is stored, so values[i] holds
                    // what element i returned when it was applied to state.context.
                    val value = threadElement.updateThreadContext(state.context)
                    // values and elements share one index, so the pair at position i always
                    // belongs to the same element. size is advanced only after the value is
                    // written.
                    val index = state.size
                    state.values[index] = value
                    state.size = index + 1
                    state.elements[index] = threadElement
                }
                state
            }
            */
            // Only second is used; first is ignored.
            /* set aside (README, "Set-aside dispatch kinds")
            1 -> (second as StateProvider).toSaveable()
            */
            2 -> {
                // Only first is used here, and second is ignored, as in every kind except 3 and
                // 16.
                val scope = first as Scope
                // androidContext returns the Android context Koin was started with, and throws if
                // Koin was started without one.
                LocationFetcher(
                    context = scope.androidContext(),
                )
            }
            // Maps a Promo to its code, so first can be any value, even one that is not a Scope.
            3 -> {
                // If second is not a Promo, the cast throws ClassCastException before code is
                // read.
                val promo = second as Promo
                promo.code
            }
            // Neither argument is read, so the result does not depend on the call.
            4 -> {
                // The one StateTracking object; nothing from the scope is used.
                StateTracking
            }
            // Builds a Gson with custom adapters for booking lists and for two separate card
            // scheme types.
            5 -> {
                val scope = first as Scope
                // apply configures the builder in place, and create then produces the Gson;
                // adapters registered after create would not affect the returned instance.
                GsonBuilder().apply {
                    // The adapter is registered against listResponseType rather than a class, so
                    // Gson uses this deserializer only where that exact Type is requested, not for
                    // other list types.
                    registerTypeAdapter(
                        listResponseType,
                        scope.get<BookingsDeserializer>(BookingsDeserializer::class, null, null),
                    )
                    // The enum deserializer is constructed with CardScheme.UNKNOWN. Gson picks
                    // adapters by exact type, so this covers only this CardScheme, not the
                    // like-named class registered below.
                    registerTypeAdapter(CardScheme::class.java, EnumDeserializer(CardScheme.UNKNOWN))
                    // A second, distinct CardScheme class from another package needs its own
                    // registration even though the simple names match.
                    registerTypeAdapter(
                        com.garvatro.base.model.CardScheme::class.java,
                        CardSchemeDeserializer(),
                    )
                    // Gson applies exclusion strategies set this way to both serialization and
                    // deserialization, so fields this strategy excludes are neither written nor
                    // read.
                    setExclusionStrategies(ExcludeAnnotationStrategy())
                }.create()
            }
            // Needs AppPreferences from the scope; kind 12 constructs an AppPreferencesImpl, which
            // in turn asks for a Gson like the one kind 5 builds.
            6 -> {
                val scope = first as Scope
                LocalizationManager(
                    context = scope.androidContext(),
                    preferences = scope.get<AppPreferences>(AppPreferences::class, null, null),
                )
            }
            // Looks up Retrofit and lets it generate an implementation of the API service
            // interface; create throws if the class is not an interface Retrofit can proxy.
            7 -> {
                val scope = first as Scope
                scope.get<Retrofit>(Retrofit::class, null, null).create(LumiApiService::class.java)
            }
            // Built with no dependencies; neither argument is read.
            8 -> {
                DefaultRemoteConfigs()
            }
            // Combines the checkout API with PaymentSelectionUseCase, the same mapper type kind 19
            // takes; the payment selection branch at the end resolves GetPaymentOptionsUseCase by
            // type.
            9 -> {
                val scope = first as Scope
                GetPaymentOptionsUseCase(
                    checkoutRepository = scope.get<CheckoutApi>(CheckoutApi::class, null, null),
                    paymentOptionsMapper = scope.get<PaymentSelectionUseCase>(PaymentSelectionUseCase::class, null, null),
                )
            }
            // Wraps AppPreferences; kind 26 resolves this use case type for
            // SpotlightPartnersViewModel.
            10 -> {
                val scope = first as Scope
                GeneralPreferencesUseCase(generalPreferences = scope.get<AppPreferences>(AppPreferences::class, null, null))
            }
            // Gets Context by type with get rather than through androidContext, so it needs a
            // Context definition in the scope.
            11 -> {
                val scope = first as Scope
                DetailsDependencies(
                    context = scope.get<Context>(Context::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                )
            }
            // The SharedPreferences lookup carries the qualifier named(Preferences.GENERAL), so
            // only a definition registered under that name matches; an unqualified
            // SharedPreferences definition does not satisfy it.
            12 -> {
                val scope = first as Scope
                AppPreferencesImpl(
                    gson = scope.get<Gson>(Gson::class, null, null),
                    preferences =
                        scope.get<SharedPreferences>(SharedPreferences::class, named(Preferences.GENERAL), null),
                )
            }
            // Pairs the dispatchers with the feedback remote source; kinds 15, 17 and 18 take the
            // same AppCoroutineDispatchers type.
            13 -> {
                val scope = first as Scope
                FeedbackRepositoryImpl(
                    dispatchers = scope.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null),
                    remoteSource = scope.get<FeedbackRemoteSource>(FeedbackRemoteSource::class, null, null),
                )
            }
            // Has no dependencies; the view models in kinds 20, 21, 22, 25, 27, 28 and the final
            // branch all resolve AnalyticsFlows by type.
            14 -> {
                AnalyticsFlows()
            }
            // Uses the API service type that kind 7 builds through Retrofit.
            15 -> {
                val scope = first as Scope
                BranchRepositoryImpl(
                    dispatchers = scope.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null),
                    apis = scope.get<LumiApiService>(LumiApiService::class, null, null),
                )
            }
            // Builds a payment interactor from runtime parameters: PaymentArgs at index 0 and a
            // Boolean at index 1, which picks the extension flow or the booking flow.
            16 -> {
                val scope = first as Scope
                // Unlike most kinds, this one needs second to be a Koin ParametersHolder, or the
                // cast throws.
                val params = second as ParametersHolder
                run {
                    // Parameters are read by position, so the caller must put PaymentArgs first
                    // and the Boolean second; a missing index makes Koin throw.
                    val paymentArgs = params.elementAt<PaymentArgs>(0, PaymentArgs::class)
                    val isExtensionFlow = params.elementAt<Boolean>(1, Boolean::class)
                    // With parameters like those the final branch builds, true means the args
                    // carry an extension breakdown and yields an ExtensionPaymentsInteractor,
                    // while a null breakdown gives false and a BookingPaymentsInteractor.
                    if (isExtensionFlow) {
                        // The payload id is the extension's id; if the breakdown or its
                        // extensionId is null, !! throws NullPointerException before the
                        // interactor is built.
                        ExtensionPaymentsInteractor(
                            payload = paymentArgs.extensionBreakdown?.extensionId!!.let {
                                // The breakdown is non-null here because the extensionId check
                                // above already passed; the amount comes from dueAmount and the
                                // currency from the breakdown.
                                val breakdown = paymentArgs.extensionBreakdown!!
                                PaymentServicePayload(
                                    amount = breakdown.dueAmount,
                                    id = it,
                                    currency = breakdown.currency,
                                )
                            },
                            checkoutRepo = scope.get<CheckoutApi>(CheckoutApi::class, null, null),
                            order = paymentArgs.order,
                            context = scope.get<Context>(Context::class, null, null),
                        )
                    } else {
                        // The booking flow keys the payload by the quote id, so a booking price
                        // without a quoteId throws NullPointerException at !!.
                        BookingPaymentsInteractor(
                            payload = paymentArgs.order.bookingPrice.quoteId!!.let {
                                // The amount is the online promo final price converted to Double,
                                // and the currency comes from the order rather than the price.
                                PaymentServicePayload(
                                    amount = paymentArgs.order.bookingPrice.getOnlinePromoFinalPrice().toDouble(),
                                    id = it,
                                    currency = paymentArgs.order.currency,
                                )
                            },
                            checkoutRepo = scope.get<CheckoutApi>(CheckoutApi::class, null, null),
                            order = paymentArgs.order,
                            context = scope.get<Context>(Context::class, null, null),
                        )
                    }
                }
            }
            // Builds the user repository from the dispatchers, the user API and the session
            // preferences.
            17 -> {
                val scope = first as Scope
                UserRepositoryImpl(
                    dispatchers = scope.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null),
                    remoteSource = scope.get<UserApi>(UserApi::class, null, null),
                    userPreferences = scope.get<UserSessionPreferences>(UserSessionPreferences::class, null, null),
                )
            }
            // Builds the booking repository from the dispatchers and the booking remote source.
            18 -> {
                val scope = first as Scope
                BookingRepositoryImpl(
                    dispatchers = scope.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null),
                    remoteSource = scope.get<BookingRemoteSource>(BookingRemoteSource::class, null, null),
                )
            }
            // Shares the PaymentSelectionUseCase type with kind 9, so both payment option paths
            // map through the same type.
            19 -> {
                val scope = first as Scope
                GetExtensionSummaryUseCase(
                    extensionSummaryRepository = scope.get<ExtensionApi>(ExtensionApi::class, null, null),
                    rentalPeriodUseCase = scope.get<RentalPeriodFormatter>(RentalPeriodFormatter::class, null, null),
                    paymentOptionsMapper = scope.get<PaymentSelectionUseCase>(PaymentSelectionUseCase::class, null, null),
                )
            }
            // Kotlin evaluates the arguments in order, so the first dependency that is missing
            // throws and the view model is not built.
            20 -> {
                val scope = first as Scope
                MyBookingViewModel(
                    context = scope.androidContext(),
                    bookingRepository = scope.get<BookingRatingRepository>(BookingRatingRepository::class, null, null),
                    userPreferences = scope.get<UserSessionPreferences>(UserSessionPreferences::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    getPostPickupFeedbackUseCase =
                        scope.get<GetPostPickupFeedbackUseCase>(GetPostPickupFeedbackUseCase::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                    bookingListItemUiStateMapper = scope.get<UseCaseCompanion>(UseCaseCompanion::class, null, null),
                )
            }
            // Resolves BookingApi by type for the bookingRepository parameter.
            21 -> {
                val scope = first as Scope
                BookingCancellationReasonViewModel(
                    context = scope.androidContext(),
                    bookingRepository = scope.get<BookingApi>(BookingApi::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                )
            }
            // Needs the fleet repository, analytics and remote configs, and takes the context from
            // androidContext.
            22 -> {
                val scope = first as Scope
                OffersViewModel(
                    context = scope.androidContext(),
                    fleetRepo = scope.get<FleetRepository>(FleetRepository::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                )
            }
            // Only the context and the remote configs are needed.
            23 -> {
                val scope = first as Scope
                BookingSummaryViewModel2(
                    context = scope.androidContext(),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                )
            }
            // Takes only a Context, fetched by type.
            24 -> {
                val scope = first as Scope
                ExtendedBookingHistoryViewModel(context = scope.get<Context>(Context::class, null, null))
            }
            // Passes LoyaltyApi as the loyalty program repository, together with analytics and
            // remote configs.
            25 -> {
                val scope = first as Scope
                PaymentLoyaltyViewModel(
                    context = scope.get<Context>(Context::class, null, null),
                    loyaltyProgramRepository = scope.get<LoyaltyApi>(LoyaltyApi::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                )
            }
            // The GeneralPreferencesUseCase type that kind 10 builds is passed as
            // spotlightCorporatePartnersUseCase.
            26 -> {
                val scope = first as Scope
                SpotlightPartnersViewModel(
                    context = scope.get<Context>(Context::class, null, null),
                    spotlightCorporatePartnersUseCase = scope.get<GeneralPreferencesUseCase>(GeneralPreferencesUseCase::class, null, null),
                )
            }
            // bugTracker is resolved as StateTracking, the object kind 4 returns, and
            // languageManager as LocalizationManager, the type kind 6 builds.
            27 -> {
                val scope = first as Scope
                RegisterViewModel(
                    context = scope.androidContext(),
                    userRepository = scope.get<UserDataSource>(UserDataSource::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    languageManager = scope.get<LocalizationManager>(LocalizationManager::class, null, null),
                    bugTracker = scope.get<StateTracking>(StateTracking::class, null, null),
                    captchaManager = scope.get<CaptchaManager>(CaptchaManager::class, null, null),
                )
            }
            // CarListingViewModel receives AppPreferences directly, not through
            // GeneralPreferencesUseCase.
            28 -> {
                val scope = first as Scope
                CarListingViewModel(
                    context = scope.androidContext(),
                    fleetModelUseCase = scope.get<GetParsedFleetModelUseCase>(GetParsedFleetModelUseCase::class, null, null),
                    generalPreferences = scope.get<AppPreferences>(AppPreferences::class, null, null),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                )
            }
            else -> {
                // This is the catch-all branch: every kind not listed above, including 0, 1 and
                // values over 28, builds the payment selection view model.
                val scope = first as Scope
                // PaymentArgs is built from the SavedStateHandle in the scope, so one must be
                // resolvable there or get throws.
                val paymentArgs =
                    PaymentArgs(
                        savedStateHandle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null),
                    )
                // The same paymentArgs instance goes to the view model as args and into the
                // interactor parameters, so both work from one set of arguments.
                PaymentSelectionViewModel(
                    context = scope.androidContext(),
                    analytics = scope.get<AnalyticsFlows>(AnalyticsFlows::class, null, null),
                    remoteConfigsManager = scope.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null),
                    userRepository = scope.get<UserDataSource>(UserDataSource::class, null, null),
                    loyaltyProgramsFilter = scope.get<LoyaltyRewardsMapper>(LoyaltyRewardsMapper::class, null, null),
                    getPaymentOptionsUseCase = scope.get<GetPaymentOptionsUseCase>(GetPaymentOptionsUseCase::class, null, null),
                    captchaManager = scope.get<CaptchaManager>(CaptchaManager::class, null, null),
                    args = paymentArgs,
                    paymentsInteractor =
                        scope.get<PaymentsInteractor>(
                            PaymentsInteractor::class,
                            null,
                            {
                                // The lambda runs only when Koin resolves PaymentsInteractor.
                                // Index 0 is paymentArgs, and index 1 is true exactly when
                                // extensionBreakdown is non-null, which is the order and meaning
                                // kind 16 reads. For example, a payment with no breakdown passes
                                // [args, false].
                                ParametersHolder(
                                    mutableListOf<Any?>(paymentArgs, paymentArgs.extensionBreakdown != null),
                                )
                            },
                        ),
                )
            }
        }
}
