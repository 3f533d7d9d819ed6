/*
 * Turns one class into many Koin definition bodies: each instance is fixed to a case number when
 * it is constructed, and every call to invoke runs the body for that number. Most bodies treat the
 * first argument as the Koin Scope and pull their collaborators from it with get or
 * androidContext. A body therefore works only once every type it asks for is declared in the same
 * graph. Several cases depend on each other: the fleet repository needs the cache manager, which
 * needs Gson, and the view models draw on the analytics, preferences and config types. The payment
 * case also reads navigation arguments from a SavedStateHandle and forwards them as parameters to
 * a nested lookup.
 */
package app.di2

import android.content.Context
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.meta.MetaRemoteDataSource
import androidx.lifecycle.SavedStateHandle
import app.network.api.LumiApiService
import app.network.api.LumiApiService as ApiService
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.deserializer.BookingsDeserializer
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource as BookingRemoteDataSourceImpl
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import com.solvofen.lumiapp.data.fleet.FleetRemoteSource
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.fleet.FleetRepositoryImpl
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.meta.MetaRemoteDataSource as MetaRemoteDataSourceImpl
import com.solvofen.lumiapp.data.models.Extension
import com.solvofen.lumiapp.data.partners.PartnersRepositoryImpl
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.GccCountryCodes
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import com.solvofen.lumiapp.domain.usecase.extension.RentalPeriodFormatter
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.HomeViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.details.AddonsConfigHolder
import com.solvofen.lumiapp.home.details.CarDetailsUiResponseUseCase
import com.solvofen.lumiapp.home.details.FilterContextHolder
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel
import com.solvofen.lumiapp.home.details.ui.RentalPoliciesViewModel
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel
import com.solvofen.lumiapp.home.search.SearchViewModel
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffChargesViewModel
import com.solvofen.lumiapp.login.LoginViewModel
import kotlinx.coroutines.ThreadContextElement
import app.location.LocationSource
import app.network.ApiErrorReporter
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import tracking.StateTracking
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Definition bodies selected by [outerCount]. Case 0 is a coroutine context fold that keeps the
 * first [ThreadContextElement] it meets, case 2 maps an [Extension] to its start date, and the
 * other cases build Koin dependencies from the receiving [Scope].
 */
class DefinitionFactory(@JvmField val outerCount: Int) : (Any?, Any?) -> Any? {

    /**
     * The result depends only on outerCount and the two arguments, and this class keeps nothing
     * between calls. Cases 3, 7, 11 and 13 ignore both arguments, and case 2 ignores the first.
     * Every other case except 0 casts the first argument to Scope, so passing anything else there
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any outerCount outside 0 to 27, negative values included, falls to the else branch and
        // builds a DriverInfoViewModel.
        return when (outerCount) {
            0 -> {
                // A non-null first is returned as it is. With first null the elvis falls back to
                // second: (null, element) gives element, and (null, non-element) gives null
                // through the safe cast.
                val found = first as ThreadContextElement<*>?
                found ?: second as? ThreadContextElement<*>
            }
            1 -> with(first as Scope) {
                // Resolved only so that a missing Android context fails here
                androidContext()
                LocationSource()
            }
            2 -> {
                // This is an unchecked cast, so a null or non-Extension second throws before the
                // start date is read.
                val extension = second as Extension
                extension.extensionStartDate
            }
            3 -> BookingsDeserializer()
            4 -> with(first as Scope) {
                ApiErrorReporter(get<AnalyticsFlows>())
            }
            5 -> with(first as Scope) {
                // Base URL, client and converter are all read from the scope when this case runs,
                // so the built Retrofit keeps the captcha URL of that moment. Retrofit's baseUrl
                // rejects a string that is not a valid HTTP or HTTPS URL.
                Retrofit.Builder()
                    .baseUrl(get<RemoteConfigsManager>().captchaConfig.url)
                    .client(get<OkHttpClient>())
                    .addConverterFactory(get<Converter.Factory>())
                    .build()
            }
            6 -> with(first as Scope) {
                // This case takes the context registered through androidContext, whereas cases 8,
                // 23 and 24 resolve a Context definition with get. Each of those cases fails if
                // its own source of context is absent.
                AppCacheManager(
                    context = androidContext(),
                    gson = get<Gson>()
                )
            }
            7 -> ConfigDefaults()
            8 -> with(first as Scope) { RentalPeriodFormatter(get<Context>()) }
            9 -> with(first as Scope) {
                // ApiService is an import alias of LumiApiService, so this case and cases 12, 15,
                // 16 and 17 all resolve the same API type.
                PartnersRepositoryImpl(get<AppCoroutineDispatchers>(), get<ApiService>())
            }
            10 -> with(first as Scope) {
                // These are named arguments, so the two holder types go into the mapper
                // parameters. Reordering these lines does not change which value goes where.
                CarDetailsUiResponseUseCase(
                    fleetRepository = get<FleetRepository>(),
                    dispatchers = get<AppCoroutineDispatchers>(),
                    insuranceUiMapperUseCase = get<FilterContextHolder>(),
                    addonsMapperUseCase = get<AddonsConfigHolder>(),
                )
            }
            // This returns the GccCountryCodes object itself, so every call yields the same
            // instance, unlike the constructor calls in cases 3, 7 and 13.
            11 -> GccCountryCodes
            12 -> with(first as Scope) {
                FeedbackRemoteDataSource(get<ApiService>())
            }
            13 -> UseCaseCompanion()
            14 -> with(first as Scope) {
                // This needs AppCacheManager, the type case 6 builds from Gson and the Android
                // context. The fleet repository can only be created once those resolve.
                FleetRepositoryImpl(
                    dispatchers = get<AppCoroutineDispatchers>(),
                    remoteSource = get<FleetRemoteSource>(),
                    cacheManager = get<AppCacheManager>()
                )
            }
            15 -> with(first as Scope) {
                ExtensionSummaryRepositoryImpl(get<AppCoroutineDispatchers>(), get<ApiService>())
            }
            16 -> with(first as Scope) {
                MetaRemoteDataSourceImpl(apis = get<ApiService>())
            }
            17 -> with(first as Scope) {
                BookingRemoteDataSourceImpl(get<ApiService>())
            }
            18 -> with(first as Scope) { LoyaltyRewardsMapper(get<RemoteConfigsManager>()) }
            19 -> with(first as Scope) {
                // Every dependency is resolved before the constructor runs, so a missing
                // definition throws from get rather than later inside the view model.
                HomeViewModel(
                    context = androidContext(),
                    userPreferences = get<UserSessionPreferences>(),
                    appUpdateManager = get<AppUpdateManager>(),
                    generalPreferences = get<AppPreferences>(),
                    analytics = get<AnalyticsFlows>(),
                    captchaManager = get<CaptchaManager>(),
                    remoteConfigsManager = get<RemoteConfigsManager>(),
                )
            }
            20 -> with(first as Scope) { BookingCancellationViewModel(androidContext()) }
            21 -> with(first as Scope) {
                PromoCodesListingViewModel(
                    context = androidContext(),
                    fleetRepo = get<FleetRepository>(),
                    analytics = get<AnalyticsFlows>(),
                    remoteConfigsManager = get<RemoteConfigsManager>(),
                )
            }
            22 -> with(first as Scope) {
                RentalPoliciesViewModel(
                    context = androidContext(),
                    metaRepo = get<MetaApi>(),
                    analytics = get<AnalyticsFlows>(),
                    generalPreferences = get<AppPreferences>(),
                )
            }
            23 -> with(first as Scope) {
                // The scope must supply a SavedStateHandle; otherwise get throws and no view model
                // is built.
                val handle = get<SavedStateHandle>()
                val args = PaymentArgs(handle)
                // A missing isExtension key makes the handle return null, which becomes false, so
                // a plain payment flow needs no flag.
                val isExtension = handle.get<Boolean>("isExtension") ?: false
                PayByCardViewModel(
                    context = get<Context>(),
                    analytics = get<AnalyticsFlows>(),
                    remoteConfigsManager = get<RemoteConfigsManager>(),
                    userPreferences = get<UserSessionPreferences>(),
                    captchaManager = get<CaptchaManager>(),
                    paymentsInteractor = get<PaymentsInteractor> {
                        // Parameters are positional: the PaymentsInteractor definition receives
                        // args first and the flag second, for example parametersOf(args, false)
                        // when the key is absent. The same args object is also passed as
                        // paymentScreensArgs, so the interactor and the view model see one
                        // instance.
                        parametersOf(args, isExtension)
                    },
                    paymentScreensArgs = args,
                )
            }
            24 -> with(first as Scope) {
                ManagePaymentViewModel(
                    analytics = get<AnalyticsFlows>(),
                    manageCardRepository = get<ManageCardRepository>(),
                    userRepository = get<UserDataSource>(),
                    generalPreferences = get<AppPreferences>(),
                    context = get<Context>()
                )
            }
            25 -> with(first as Scope) {
                // There are nine positional arguments, so their order must follow the
                // SearchViewModel constructor. Each get is typed, so a type mismatch fails at
                // compile time.
                SearchViewModel(
                    androidContext(),
                    get<FleetRepository>(),
                    get<BranchRepository>(),
                    get<AnalyticsFlows>(),
                    get<RemoteConfigsManager>(),
                    get<AppPreferences>(),
                    get<LocalizationManager>(),
                    get<UserSessionPreferences>(),
                    get<GetBranchTimingUseCase>()
                )
            }
            26 -> with(first as Scope) {
                // Both get calls infer their type from the DropOffChargesViewModel constructor, so
                // changing its parameter types changes which definitions are looked up.
                DropOffChargesViewModel(get(), get())
            }
            27 -> with(first as Scope) {
                // Unlike the payment cases, this one uses androidContext rather than a resolved
                // Context, so it fails if no Android context was registered.
                LoginViewModel(
                    context = androidContext(),
                    userRepository = get<UserDataSource>(),
                    analytics = get<AnalyticsFlows>(),
                    languageManager = get<LocalizationManager>(),
                    bugTracker = get<StateTracking>(),
                )
            }
            else -> with(first as Scope) {
                // This branch is reached by every outerCount not matched above. Besides the user
                // and config types, it needs both date-format use cases declared in the graph.
                DriverInfoViewModel(
                    context = androidContext(),
                    analytics = get<AnalyticsFlows>(),
                    languageManager = get<LocalizationManager>(),
                    userPreferences = get<UserSessionPreferences>(),
                    userRepository = get<UserDataSource>(),
                    selectedDateParser = get<SelectedDateFormatUseCase>(),
                    remoteConfigDateProvider = get<HijrahDateFormatUseCase>(),
                    captchaManager = get<CaptchaManager>(),
                    remoteConfigsManager = get<RemoteConfigsManager>(),
                )
            }
        }
    }
}
