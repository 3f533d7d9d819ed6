/*
 * Builds the app's dependencies for Koin, one per numeric id, inside a single definition object
 * that Koin calls with the current scope and any call-site parameters. `invoke` picks a branch by
 * `factoryId`, gets each collaborator from the scope with no qualifier, and returns a new
 * instance. Most branches depend only on the scope. Id 0 also needs a `FragmentActivity` passed as
 * the first parameter, and it changes that activity's fragment manager. Any id without its own
 * branch falls through to the time picker view model.
 */
package com.solvofen.lumiapp.common.location

import android.app.Application
import android.content.Context
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.network.api.LumiApiService
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel
import com.solvofen.lumiapp.common.presentation.timepicker.TimePickerViewModel
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.config.captcha.RecaptchaProvider
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource as CheckoutRemoteDataSourceImpl
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.feedback.FeedbackApi
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.loyalty.LoyaltyProgramRepositoryImpl
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.data.partners.VerifyWorkEmailRepositoryImpl
import com.solvofen.lumiapp.data.partners.WorkEmailApi
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase2
import com.solvofen.lumiapp.domain.usecase.DocumentsInfoAnalyticsTracker
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import com.solvofen.lumiapp.domain.usecase.UseCaseHelper
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.domain.usecase.extension.GetExtensionSummaryUseCase
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.CameraViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardViewModel
import com.solvofen.lumiapp.home.details.DetailsMarker
import com.solvofen.lumiapp.home.details.InsuranceConfigHolder
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import com.solvofen.lumiapp.home.partners.PartnersViewModel
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailViewModel
import com.solvofen.lumiapp.login.UpdateProfileViewModel
import com.solvofen.lumiapp.splash.SplashViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.CertificatePinner
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin definition body; [factoryId] selects which dependency is built.
 */
class ServiceDefinition(
    @JvmField val factoryId: Int,
) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Every branch ends in a return, so the object built depends only on `factoryId`. For example,
     * id 6 yields a `RemoteConfigsManager` wrapping the scope's `RemoteConfig`, and id 99 or -1
     * lands in `else`. Collaborators are resolved in the order they appear in each branch, and a
     * missing binding fails the whole call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        when (this.factoryId) {
            0 -> {
                // The caller must supply the activity as parameter 0, for example through
                // `parametersOf(activity)`. Without it this definition cannot be resolved, because
                // there is no other way to find a fragment manager.
                val activity = params.elementAt<FragmentActivity>(0, FragmentActivity::class)
                // A fresh holder is made on every resolution. Only the headless fragment
                // underneath it is shared between resolutions for the same activity.
                val ref = LocationFragmentHolder()
                val existingFragment = (
                    activity.supportFragmentManager.findFragmentByTag(
                        "LocationHelper"
                    ) as? LocationFragment
                    )
                // Reuse the headless fragment if it is already attached, otherwise attach a new one
                val fragment = if ((existingFragment == null)) {
                    val newFragment = LocationFragment()
                    // `commitNow` attaches the fragment synchronously, so a later resolution on
                    // the same activity finds it by the "LocationHelper" tag. A deferred
                    // `commit()` could let two quick resolutions both miss the lookup and each add
                    // a fragment.
                    activity.supportFragmentManager.beginTransaction()
                        .add(newFragment, "LocationHelper")
                        .commitNow()
                    newFragment
                } else {
                    existingFragment
                }
                // The holder only points at the fragment, and the fragment's lifetime stays tied
                // to the activity's fragment manager.
                ref.locationFragment = fragment
                return ref
            }

            1 -> {
                // Named arguments pass the config manager and the `Application` from the scope.
                // The `Application` binding must exist, or this branch fails.
                return RecaptchaProvider(
                    remoteConfigsManager = scope.get(
                        clazz = RemoteConfigsManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    application = scope.get(
                        clazz = Application::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            // Wraps the scope's shared `Gson`, so Retrofit conversion uses the same serializer
            // configuration as the rest of the scope.
            2 -> return GsonConverterFactory.create(scope.get(clazz = Gson::class, qualifier = null, parameters = null))
            3 -> {
                val configDefaults = scope.get<ConfigDefaults>()
                // Pins the host part (after the last '/') of the configured captcha URL
                return CertificatePinner.Builder().add(
                    scope.get<RemoteConfigsManager>().captchaConfig.url.substringAfterLast('/'),
                    "sha256/kIdp6NNEd8wsugYyyIYFsi1ylMCED3hZbSR8ZFsa/A4=",
                ).build()
            }

            4 -> {
                // Gathers the three captcha backends and a `Context` into one manager. Ids 21 and
                // 22 get their `CaptchaManager` from the scope instead of calling this branch
                // directly.
                return CaptchaManager(
                    recaptchaProvider = scope.get(
                        clazz = RecaptchaProvider::class,
                        qualifier = null,
                        parameters = null
                    ),
                    huaweiCaptchaProvider = scope.get(
                        clazz = HuaweiSafetyDetector::class,
                        qualifier = null,
                        parameters = null
                    ),
                    firebaseAppcheckProvider = scope.get(
                        clazz = FirebaseAppCheckProvider::class,
                        qualifier = null,
                        parameters = null
                    ),
                    context = scope.get(
                        clazz = Context::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            5 -> {
                val context = scope.get<Context>()
                // Uses the Play Core factory to build the update manager from the scope's
                // `Context`. Id 20 then receives it through `scope.get`.
                return AppUpdateManagerFactory.create(context)
            }

            // The config manager wraps `RemoteConfig`, and several other branches (1, 3, 10, 18,
            // 21, 22, 26) read their configuration through it.
            6 -> return RemoteConfigsManager(scope.get(clazz = RemoteConfig::class, qualifier = null, parameters = null))
            // The localization manager is handed over under the parameter name `languageManager`.
            7 -> return LanguageUseCase(languageManager = scope.get(
                clazz = LocalizationManager::class,
                qualifier = null,
                parameters = null
            )
            )

            8 -> {
                val api = scope.get<LumiApiService>()
                // The positional order is dispatchers first, then the API service, matching the
                // constructor.
                return VerifyWorkEmailRepositoryImpl(scope.get<AppCoroutineDispatchers>(), api)
            }

            // Needs nothing from the scope.
            9 -> return DetailsMarker()
            // The holder gets the same `RemoteConfigsManager` binding that id 6 produces when that
            // id is registered for this type.
            10 -> return InsuranceConfigHolder(scope.get<RemoteConfigsManager>())
            11 -> {
                val analyticsFlows = scope.get<AnalyticsFlows>()
                // Tracking goes through the shared `AnalyticsFlows` binding, which most view
                // models here also use.
                return DocumentsInfoAnalyticsTracker(analyticsFlows)
            }

            // The use case reads through the scope's `FeedbackApi`.
            12 -> return GetPostPickupFeedbackUseCase(scope.get<FeedbackApi>())
            // `SupervisorJob` keeps one failing child coroutine from cancelling its siblings or
            // the scope itself. `Dispatchers.Default` runs the work on the shared CPU pool. Each
            // run of this branch makes a separate scope.
            13 -> return CoroutineScope(SupervisorJob() + Dispatchers.Default)
            14 -> {
                val api = scope.get<LumiApiService>()
                // Built the same way as id 8: dispatchers first, then the API service.
                return LoyaltyProgramRepositoryImpl(scope.get<AppCoroutineDispatchers>(), api)
            }

            15 -> {
                val fleetRepository = scope.get<FleetRepository>()
                val useCaseHelper = scope.get<UseCaseHelper>()
                // Fleet data comes from the repository, and shared helper logic comes from
                // `UseCaseHelper`.
                return GetParsedFleetModelUseCase(fleetRepository, useCaseHelper)
            }

            16 -> {
                // `CheckoutRemoteDataSourceImpl` is an import alias for the same class as
                // `CheckoutRemoteDataSource`. It is built only from the API service.
                return CheckoutRemoteDataSourceImpl(apis = scope.get(
                    clazz = LumiApiService::class,
                    qualifier = null,
                    parameters = null
                )
                )
            }

            // The parameter `hijrahDateParser` is filled with the scope's `LanguageUseCase2`. Id
            // 26 later gets the result back as `SelectedDateFormatUseCase`.
            17 -> return SelectedDateFormatUseCase(hijrahDateParser = scope.get(
                clazz = LanguageUseCase2::class,
                qualifier = null,
                parameters = null
            )
            )

            18 -> {
                // `androidContext()` takes the context registered when Koin started on Android.
                // The other collaborators come from the scope, and `loyaltyProgramSummaryUseCase`
                // is filled with the `LanguageUseCase` binding.
                return BookingConfirmationViewModel(
                    context = scope.androidContext(),
                    bookingRepository = scope.get(
                        clazz = BookingApi::class,
                        qualifier = null,
                        parameters = null
                    ),
                    userRepository = scope.get(
                        clazz = UserDataSource::class,
                        qualifier = null,
                        parameters = null
                    ),
                    analytics = scope.get(
                        clazz = AnalyticsFlows::class,
                        qualifier = null,
                        parameters = null
                    ),
                    generalPreferences = scope.get(
                        clazz = AppPreferences::class,
                        qualifier = null,
                        parameters = null
                    ),
                    remoteConfigsManager = scope.get(
                        clazz = RemoteConfigsManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    loyaltyProgramSummaryUseCase = scope.get(
                        clazz = LanguageUseCase::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            19 -> {
                // Needs only the Android context registered with Koin.
                return CameraViewModel(context = scope.androidContext())
            }

            20 -> {
                // Receives the `AppUpdateManager` that id 5 creates when that id is bound for this
                // type, together with preferences and analytics.
                return SplashViewModel(
                    context = scope.androidContext(),
                    appUpdateManager = scope.get(
                        clazz = AppUpdateManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    generalPreferences = scope.get(
                        clazz = AppPreferences::class,
                        qualifier = null,
                        parameters = null
                    ),
                    analytics = scope.get(
                        clazz = AnalyticsFlows::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            21 -> {
                // This branch pulls the most collaborators of any here. Captcha, config, date
                // formatting and document-state logic all come from the scope, so each of those
                // bindings must exist before this view model can be built.
                return DriverInfoSummaryViewModel(
                    context = scope.androidContext(),
                    checkoutRepo = scope.get(
                        clazz = CheckoutApi::class,
                        qualifier = null,
                        parameters = null
                    ),
                    userRepository = scope.get(
                        clazz = UserDataSource::class,
                        qualifier = null,
                        parameters = null
                    ),
                    analytics = scope.get(
                        clazz = AnalyticsFlows::class,
                        qualifier = null,
                        parameters = null
                    ),
                    languageManager = scope.get(
                        clazz = LocalizationManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    remoteConfigDateProvider = scope.get(
                        clazz = HijrahDateFormatUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    captchaManager = scope.get(
                        clazz = CaptchaManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    remoteConfigsManager = scope.get(
                        clazz = RemoteConfigsManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    driverDocumentsToDocumentsStateUseCase = scope.get(
                        clazz = DriverDocumentsStateUseCase::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            22 -> {
                // `PaymentArgs` is built once from the `SavedStateHandle` and then used twice: as
                // the view model's `args`, and inside the parameters for `PaymentsInteractor`.
                // This keeps both reading the same arguments.
                val paymentArgs = PaymentArgs(scope.get<SavedStateHandle>())
                // The parameters lambda passes the args plus a flag that is true only when
                // `extensionBreakdown` is non-null. For example, a handle whose args carry no
                // breakdown produces `parametersOf(args, false)`.
                return ExtensionSummaryViewModel(
                    context = scope.get(
                        clazz = Context::class,
                        qualifier = null,
                        parameters = null
                    ),
                    remoteConfigsManager = scope.get(
                        clazz = RemoteConfigsManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    captchaManager = scope.get(
                        clazz = CaptchaManager::class,
                        qualifier = null,
                        parameters = null
                    ),
                    getExtensionSummary = scope.get(
                        clazz = GetExtensionSummaryUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    analytics = scope.get(
                        clazz = AnalyticsFlows::class,
                        qualifier = null,
                        parameters = null
                    ),
                    args = paymentArgs,
                    paymentsInteractor = scope.get(
                        clazz = PaymentsInteractor::class,
                        qualifier = null,
                        parameters = { parametersOf(paymentArgs, paymentArgs.extensionBreakdown != null) }
                    )
                )
            }

            23 -> {
                // Card replacement needs only the card repository and a `Context` from the scope.
                return ReplaceCardViewModel(
                    manageCardRepository = scope.get(
                        clazz = ManageCardRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    context = scope.get(
                        clazz = Context::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }

            24 -> {
                val context = scope.get<Context>()
                val partnerApi = scope.get<PartnersApi>()
                val analyticsFlows = scope.get<AnalyticsFlows>()
                val textSanitizer = scope.get<TextSanitizer>()
                // The arguments are positional, so they must stay in the constructor's order:
                // context, API, analytics, sanitizer.
                return PartnersViewModel(context, partnerApi, analyticsFlows, textSanitizer)
            }

            25 -> {
                val workEmailApi = scope.get<WorkEmailApi>()
                val analyticsFlows = scope.get<AnalyticsFlows>()
                // The `WorkEmailApi` is passed as `repository`. The `SavedStateHandle` comes from
                // the scope, so it exists only when resolution happens in a scope that provides
                // one, as with id 22.
                return VerifyWorkEmailViewModel(
                    context = scope.get<Context>(),
                    analytics = analyticsFlows,
                    repository = workEmailApi,
                    savedStateHandle = scope.get<SavedStateHandle>(),
                )
            }

            26 -> {
                val context = scope.androidContext()
                val userDataSource = scope.get<UserDataSource>()
                val remoteConfigsManager = scope.get<RemoteConfigsManager>()
                val selectedDateFormatUseCase = scope.get<SelectedDateFormatUseCase>()
                val analyticsFlows = scope.get<AnalyticsFlows>()
                val hijrahDateFormatUseCase = scope.get<HijrahDateFormatUseCase>()
                // Both date collaborators come from the scope. The `SelectedDateFormatUseCase`
                // goes in as `selectedDateParser`, and the Hijrah one goes in as
                // `remoteConfigDateProvider`.
                return UpdateProfileViewModel(
                    context = context,
                    userRepository = userDataSource,
                    selectedDateParser = selectedDateFormatUseCase,
                    remoteConfigDateProvider = hijrahDateFormatUseCase,
                    analytics = analyticsFlows,
                    remoteConfigsManager = remoteConfigsManager
                )
            }

            27 -> {
                val metaApi = scope.get<MetaApi>()
                val context = scope.androidContext()
                // The country list is backed by `MetaApi`, passed as `metaRepository`.
                return CountrySelectViewModel(
                    context = context,
                    metaRepository = metaApi,
                )
            }

            else -> {
                // This branch also handles every id not matched above, including negative ones and
                // ids above 27, so an unexpected id still returns a view model rather than
                // failing.
                return TimePickerViewModel(
                    scope.androidContext(),
                )
            }
        }
    }
}
