/*
 * Supplies Koin definition bodies and two coroutine-context fold steps through one two-argument
 * function, and the constructor's kind picks the branch. For definition kinds, p1 is the Koin
 * Scope and p2 is ignored. Each dependency is pulled with get by class and an optional qualifier,
 * and a fresh object, list or library value is returned. Some kinds produce types that other kinds
 * request, for example HijrahDateFormatUseCase (kind 16), DriverDocumentsStateUseCase (kind 9) and
 * TextSanitizer (kind 7). Kind 0 and the fallback branch are fold steps instead: p1 is the running
 * value and p2 is the current context element.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.analytics.AppsFlyerTracker
import app.analytics.ClarityTracker
import app.location.LocationSource
import app.location.LocationFetcher
import app.network.ApiErrorLogger
import app.network.AuthHeaderInterceptor
import app.network.ErrorLoggingInterceptor
import app.network.api.LumiApiService
/* set aside (README, "Set-aside dispatch kinds")
import app.storage.SharedPrefsStore
*/
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Tracker
import com.solvofen.lumiapp.common.analytics.platform.FirebaseTracker
import com.solvofen.lumiapp.common.analytics.platform.MoEngageTracker
import com.solvofen.lumiapp.common.di.CoroutineScopes
import com.solvofen.lumiapp.common.location.LocationViewModel
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferencesImpl
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRepoImpl
import com.solvofen.lumiapp.data.extension.ExtendBookingRepositoryImpl
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.meta.MetaRemoteDataSource
import com.solvofen.lumiapp.data.meta.MetaRepositoryImpl
import com.solvofen.lumiapp.data.partners.PartnerRequestApi
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.DocumentValidationUseCase
import com.solvofen.lumiapp.domain.usecase.DocumentsInfoAnalyticsTracker
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.GccCountryCodes
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import com.solvofen.lumiapp.domain.usecase.UseCaseHelper
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsViewModel
import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyViewModel
import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel
import com.solvofen.lumiapp.home.details.CarDetailsArgs
import com.solvofen.lumiapp.home.details.CarDetailsUiResponseUseCase
import com.solvofen.lumiapp.home.details.DetailsDependencies
import com.solvofen.lumiapp.home.details.DetailsMarker
import com.solvofen.lumiapp.home.details.FilterContextHolder
import com.solvofen.lumiapp.home.details.InsuranceConfigHolder
import com.solvofen.lumiapp.home.details.ui.CarDetailsViewModel
import com.solvofen.lumiapp.home.partners.CompanyDetailsFormViewModel
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel
import com.solvofen.lumiapp.home.profile.ProfileViewModel
import com.solvofen.lumiapp.home.search.BranchesViewModel
import com.solvofen.lumiapp.login.VerifyViewModel
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import tracking.StateTracking

/**
 * Koin definitions and coroutine-context folds, selected by [kind].
 */
class DefinitionDispatcher(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The casts on p1 and p2 are unchecked against kind. Passing a non-Scope to a definition kind,
     * or null p2 to a fold kind, throws ClassCastException or NullPointerException. Any kind value
     * without its own branch falls into the last one and is treated as the copyable-element check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Counts thread context elements; a count of 0 yields the element itself.
        0 -> {
            // The cast is non-nullable, so a null element throws here rather than being skipped.
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // Any non-Int accumulator, including null or an element returned earlier, is read
                // as 1. For example, a null p1 with a thread element yields 2, and a p1 of 3
                // yields 4.
                val count = p1 as? Int ?: 1
                // Only an exact running value of 0 makes the branch return the element instead of
                // a number, so the fold's result type can switch between Int and Element.
                if (count == 0) element else count + 1
            } else {
                // Elements that are not ThreadContextElement pass the accumulator through
                // untouched, so they never change the count.
                p1
            }
        }
        1 -> {
            // Both dependencies are resolved unqualified, so whatever definition is bound for each
            // class without a name is used.
            val raw = p1 as Scope
            val locationSource = raw.get<LocationSource>(LocationSource::class, null, null) as LocationSource
            val fused = raw.get<LocationFetcher>(LocationFetcher::class, null, null) as LocationFetcher
            LocationViewModel(locationSource, fused)
        }
        2 -> {
            val raw = p1 as Scope
            // Remote configs are resolved before the Context. Only the resolution order differs
            // from the argument order, and both are handed to the constructor by name.
            val remoteConfigs = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager
            HuaweiSafetyDetector(
                context = raw.get<Context>(Context::class, null, null) as Context,
                remoteConfigsManager = remoteConfigs,
            )
        }
        3 -> {
            val raw = p1 as Scope
            // With the level set to NONE, this interceptor logs neither requests nor bodies.
            // Raising the level here is the single switch for HTTP logging in whatever client
            // installs it.
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
        }
        4 -> {
            val raw = p1 as Scope
            // Remote configs are read once while the client is built. The pinning decision below
            // is therefore fixed for the life of this client instance, and flipping the flag later
            // has no effect until a new client is built.
            val remoteConfigs = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager
            // Connect and read timeouts are both 90 seconds. Application interceptors run in the
            // order added, so the auth header interceptor sees each request first. The error
            // logging interceptor then sees the request with that header and gets the response
            // before the auth interceptor does.
            OkHttpClient.Builder()
                .connectTimeout(90L, TimeUnit.SECONDS)
                .addInterceptor(
                    raw.get<AuthHeaderInterceptor>(AuthHeaderInterceptor::class, null, null) as Interceptor,
                )
                .addInterceptor(
                    ErrorLoggingInterceptor(
                        raw.get<ApiErrorLogger>(ApiErrorLogger::class, null, null) as ApiErrorLogger,
                    ),
                )
                .readTimeout(90L, TimeUnit.SECONDS)
                .apply {
                    // The CertificatePinner is fetched from the scope only when the flag is on.
                    // With pinning disabled, no CertificatePinner definition is needed, and the
                    // client keeps OkHttp's default of no pinning.
                    if (remoteConfigs.featureFlags.sslPinningEnabled) {
                        certificatePinner(
                            raw.get<CertificatePinner>(CertificatePinner::class, null, null) as CertificatePinner,
                        )
                    }
                }.build()
        }
        /* set aside (README, "Set-aside dispatch kinds")
        5 -> {
            val raw = p1 as Scope
            raw.get<SharedPreferences>(SharedPreferences::class, named(Preferences.GENERAL), null) as SharedPreferences
            SharedPrefsStore()
        }
        */
        6 -> {
            // Opens the user preferences file by Preferences.USER.preferenceName in MODE_PRIVATE.
            // The same Preferences.USER constant is the qualifier kind 10 uses when it asks for
            // SharedPreferences. androidContext throws if the Koin application was started without
            // an Android context.
            val raw = p1 as Scope
            raw.androidContext()
                .getSharedPreferences(
                    Preferences.USER.preferenceName,
                    Context.MODE_PRIVATE,
                )
        }
        7 -> {
            // TextSanitizer is returned as is rather than constructed, so every resolution of this
            // kind hands back that same value. Kind 21 asks for this type.
            val raw = p1 as Scope
            TextSanitizer
        }
        8 -> {
            val raw = p1 as Scope
            // The DetailsMarker dependency is passed under the parameter name filterUseCase.
            // Changing which DetailsMarker is bound changes the filter logic this holder receives.
            FilterContextHolder(
                context = raw.get<Context>(Context::class, null, null) as Context,
                filterUseCase = raw.get<DetailsMarker>(DetailsMarker::class, null, null) as DetailsMarker,
            )
        }
        9 -> {
            val raw = p1 as Scope
            // Four dependencies are pulled, including HijrahDateFormatUseCase (built by kind 16)
            // and DocumentValidationUseCase. Resolving this kind therefore triggers their
            // definitions first.
            DriverDocumentsStateUseCase(
                countriesTypeUseCase = raw.get<GccCountryCodes>(GccCountryCodes::class, null, null) as GccCountryCodes,
                remoteConfigDateProvider = raw.get<HijrahDateFormatUseCase>(HijrahDateFormatUseCase::class, null, null) as HijrahDateFormatUseCase,
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
                documentValidationUseCase = raw.get<DocumentValidationUseCase>(DocumentValidationUseCase::class, null, null) as DocumentValidationUseCase,
            )
        }
        10 -> {
            val raw = p1 as Scope
            // The SharedPreferences here is the one bound under named(Preferences.USER), not an
            // unqualified one. Kinds 15, 23, 24 and 25 ask for UserSessionPreferences, which this
            // implementation is built to supply.
            UserSessionPreferencesImpl(
                gson = raw.get<Gson>(Gson::class, null, null) as Gson,
                preferences = raw.get<SharedPreferences>(SharedPreferences::class, named(Preferences.USER), null) as SharedPreferences,
                context = raw.get<Context>(Context::class, null, null) as Context,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                bugTracker = raw.get<StateTracking>(StateTracking::class, null, null) as StateTracking,
            )
        }
        11 -> {
            val raw = p1 as Scope
            // Takes no dependencies. Each resolution of this kind constructs a new helper, and the
            // unused scope has no effect.
            UseCaseHelper()
        }
        12 -> {
            val raw = p1 as Scope
            // Builds a fixed list of four trackers in the order Firebase, MoEngage, AppsFlyer,
            // Clarity. Each gets the Context, the scope named CoroutineScopes.AnalyticsScope and
            // AnalyticsFlows, and the last three also get ConfigDefaults. Each get is a separate
            // lookup, and the spread only turns the array into a List.
            listOf(*
                arrayOf<Tracker<*>>(
                    FirebaseTracker(
                        context = raw.get<Context>(Context::class, null, null) as Context,
                        scope = raw.get<CoroutineScope>(CoroutineScope::class, named(CoroutineScopes.AnalyticsScope), null) as CoroutineScope,
                        analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                    ),
                    MoEngageTracker(
                        context = raw.get<Context>(Context::class, null, null) as Context,
                        scope = raw.get<CoroutineScope>(CoroutineScope::class, named(CoroutineScopes.AnalyticsScope), null) as CoroutineScope,
                        analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                        configs = raw.get<ConfigDefaults>(ConfigDefaults::class, null, null) as ConfigDefaults,
                    ),
                    AppsFlyerTracker(
                        context = raw.get<Context>(Context::class, null, null) as Context,
                        coroutineScope = raw.get<CoroutineScope>(CoroutineScope::class, named(CoroutineScopes.AnalyticsScope), null) as CoroutineScope,
                        analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                        remoteConfigs = raw.get<ConfigDefaults>(ConfigDefaults::class, null, null) as ConfigDefaults,
                    ),
                    ClarityTracker(
                        context = raw.get<Context>(Context::class, null, null) as Context,
                        coroutineScope = raw.get<CoroutineScope>(CoroutineScope::class, named(CoroutineScopes.AnalyticsScope), null) as CoroutineScope,
                        analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                        remoteConfigs = raw.get<ConfigDefaults>(ConfigDefaults::class, null, null) as ConfigDefaults,
                    ),
                ),
            )
        }
        13 -> {
            val raw = p1 as Scope
            // Receives the API service directly instead of a remote data source, unlike the meta
            // and checkout repositories below.
            ExtendBookingRepositoryImpl(
                dispatchers = raw.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null) as AppCoroutineDispatchers,
                apis = raw.get<LumiApiService>(LumiApiService::class, null, null) as LumiApiService,
            )
        }
        14 -> {
            val raw = p1 as Scope
            // Combines AppCoroutineDispatchers, the meta remote source and remote configs. Any
            // change in how the dispatchers are bound affects all three repository kinds 13 to 15
            // at once.
            MetaRepositoryImpl(
                dispatchers = raw.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null) as AppCoroutineDispatchers,
                remoteSource = raw.get<MetaRemoteDataSource>(MetaRemoteDataSource::class, null, null) as MetaRemoteDataSource,
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
            )
        }
        15 -> {
            val raw = p1 as Scope
            // Depends on UserSessionPreferences and Gson in addition to the remote source. This
            // ties checkout to the session object built by kind 10.
            CheckoutRepoImpl(
                dispatchers = raw.get<AppCoroutineDispatchers>(AppCoroutineDispatchers::class, null, null) as AppCoroutineDispatchers,
                remoteDataSource = raw.get<CheckoutRemoteDataSource>(CheckoutRemoteDataSource::class, null, null) as CheckoutRemoteDataSource,
                userPreferences = raw.get<UserSessionPreferences>(UserSessionPreferences::class, null, null) as UserSessionPreferences,
                gson = raw.get<Gson>(Gson::class, null, null) as Gson,
                remoteConfigManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
            )
        }
        16 -> {
            val raw = p1 as Scope
            // Its only input is RemoteConfigsManager. Kinds 9 and 25 request this type.
            HijrahDateFormatUseCase(
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
            )
        }
        17 -> {
            val raw = p1 as Scope
            // Uses only the Android context obtained through androidContext, which throws if no
            // Android context was declared at startup.
            DriverDocumentsViewModel(context = raw.androidContext())
        }
        18 -> {
            val raw = p1 as Scope
            // Context comes from androidContext, while the user repository and analytics are
            // resolved unqualified from the scope.
            UploadDocumentViewModel(
                context = raw.androidContext(),
                userRepository = raw.get<UserDataSource>(UserDataSource::class, null, null) as UserDataSource,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
            )
        }
        19 -> {
            val raw = p1 as Scope
            // The MetaApi type is what is injected as metaRepo, so this view model sees whatever
            // is bound for MetaApi rather than the repository built by kind 14.
            ExtraKmPolicyViewModel(
                context = raw.androidContext(),
                metaRepo = raw.get<MetaApi>(MetaApi::class, null, null) as MetaApi,
            )
        }
        20 -> {
            val raw = p1 as Scope
            // This is the deepest chain in the file. It needs DriverDocumentsStateUseCase (kind
            // 9), which in turn needs HijrahDateFormatUseCase (kind 16), plus validation and
            // analytics helpers.
            DriverDocumentsInfoViewModel(
                context = raw.androidContext(),
                userRepository = raw.get<UserDataSource>(UserDataSource::class, null, null) as UserDataSource,
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
                driverDocumentsToDocumentsStateUseCase = raw.get<DriverDocumentsStateUseCase>(DriverDocumentsStateUseCase::class, null, null) as DriverDocumentsStateUseCase,
                documentValidationUseCase = raw.get<DocumentValidationUseCase>(DocumentValidationUseCase::class, null, null) as DocumentValidationUseCase,
                documentsAnalyticsUseCase = raw.get<DocumentsInfoAnalyticsTracker>(DocumentsInfoAnalyticsTracker::class, null, null) as DocumentsInfoAnalyticsTracker,
            )
        }
        21 -> {
            val raw = p1 as Scope
            // The textStripper argument is the TextSanitizer returned by kind 7, and the general
            // preferences are resolved as AppPreferences.
            BranchesViewModel(
                context = raw.androidContext(),
                branchesRepository = raw.get<BranchRepository>(BranchRepository::class, null, null) as BranchRepository,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                generalPreferences = raw.get<AppPreferences>(AppPreferences::class, null, null) as AppPreferences,
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
                textStripper = raw.get<TextSanitizer>(TextSanitizer::class, null, null) as TextSanitizer,
            )
        }
        22 -> {
            val raw = p1 as Scope
            // Needs CaptchaManager and StateTracking in addition to the user repository. A missing
            // binding for either makes get throw when this view model is created.
            VerifyViewModel(
                context = raw.androidContext(),
                userRepository = raw.get<UserDataSource>(UserDataSource::class, null, null) as UserDataSource,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                languageManager = raw.get<LocalizationManager>(LocalizationManager::class, null, null) as LocalizationManager,
                bugTracker = raw.get<StateTracking>(StateTracking::class, null, null) as StateTracking,
                captchaManager = raw.get<CaptchaManager>(CaptchaManager::class, null, null) as CaptchaManager,
            )
        }
        23 -> {
            val raw = p1 as Scope
            // Unlike most view models here, Context is resolved with get instead of
            // androidContext, so it follows whatever unqualified Context is bound in the scope.
            CompanyDetailsFormViewModel(
                context = raw.get<Context>(Context::class, null, null) as Context,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                userPreferences = raw.get<UserSessionPreferences>(UserSessionPreferences::class, null, null) as UserSessionPreferences,
            )
        }
        24 -> {
            val raw = p1 as Scope
            // SavedStateHandle can only be resolved where the scope supplies one, such as Koin
            // view model creation. Elsewhere this get throws.
            ValidateWorkEmailViewModel(
                context = raw.get<Context>(Context::class, null, null) as Context,
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                userPreferences = raw.get<UserSessionPreferences>(UserSessionPreferences::class, null, null) as UserSessionPreferences,
                repository = raw.get<PartnerRequestApi>(PartnerRequestApi::class, null, null) as PartnerRequestApi,
                savedStateHandle = raw.get<SavedStateHandle>(SavedStateHandle::class, null, null) as SavedStateHandle,
            )
        }
        25 -> {
            val raw = p1 as Scope
            // Pulls seven dependencies, including UserSessionPreferences (kind 10's type) and
            // HijrahDateFormatUseCase (kind 16's type).
            ProfileViewModel(
                context = raw.androidContext(),
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                userPreferences = raw.get<UserSessionPreferences>(UserSessionPreferences::class, null, null) as UserSessionPreferences,
                languageManager = raw.get<LocalizationManager>(LocalizationManager::class, null, null) as LocalizationManager,
                remoteConfigsManager = raw.get<RemoteConfigsManager>(RemoteConfigsManager::class, null, null) as RemoteConfigsManager,
                remoteConfigDateProvider = raw.get<HijrahDateFormatUseCase>(HijrahDateFormatUseCase::class, null, null) as HijrahDateFormatUseCase,
                userRepository = raw.get<UserDataSource>(UserDataSource::class, null, null) as UserDataSource,
            )
        }
        26 -> {
            val raw = p1 as Scope
            // CarDetailsArgs is built inline from the SavedStateHandle, so car details arguments
            // come from the saved state rather than the scope. The DetailsDependencies binding is
            // passed under the name priceBreakdownMapperUseCase.
            CarDetailsViewModel(
                args = CarDetailsArgs(
                    savedStateHandle = raw.get<SavedStateHandle>(SavedStateHandle::class, null, null) as SavedStateHandle,
                ),
                context = raw.androidContext(),
                analytics = raw.get<AnalyticsFlows>(AnalyticsFlows::class, null, null) as AnalyticsFlows,
                loyaltyProgramsProvider = raw.get<LoyaltyRewardsMapper>(LoyaltyRewardsMapper::class, null, null) as LoyaltyRewardsMapper,
                carDetailsUiResponse = raw.get<CarDetailsUiResponseUseCase>(CarDetailsUiResponseUseCase::class, null, null) as CarDetailsUiResponseUseCase,
                priceBreakdownMapperUseCase = raw.get<DetailsDependencies>(DetailsDependencies::class, null, null) as DetailsDependencies,
                defaultAddonsSelector = raw.get<InsuranceConfigHolder>(InsuranceConfigHolder::class, null, null) as InsuranceConfigHolder,
            )
        }
        // Whether the context holds any copyable thread context element.
        else -> {
            // Once the running value is true it stays true. Starting from false, a plain element
            // keeps false and a CopyableThreadContextElement turns it true. A non-Boolean p1
            // throws ClassCastException.
            val result = p1 as Boolean
            val element = p2 as CoroutineContext.Element
            result || element is CopyableThreadContextElement<*>
        }
    }
}
