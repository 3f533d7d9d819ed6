/*
 * Builds the object for one Koin definition, chosen by the integer id given at construction, so a
 * single class can back many registrations. Each call to invoke resolves its dependencies from the
 * Scope it is given, calls one constructor, and returns the new object. Only id 0 reads the
 * ParametersHolder. Every type fetched with scope.get must already be resolvable from that scope
 * when the definition runs, or Koin fails the lookup. Any id outside 0 to 26 falls through to the
 * car list view model.
 */
package com.solvofen.lumiapp.common.location

import android.content.Context
import app.network.AuthHeaderInterceptor
import android.content.Context.MODE_PRIVATE
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.network.api.LumiApiService
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.checkout.ManageCardRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtensionApi
import com.solvofen.lumiapp.data.extension.ExtensionBranchApi
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import com.solvofen.lumiapp.data.partners.ValidateWorkEmailRepositoryImpl
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.DocumentValidationUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase2
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel
import com.solvofen.lumiapp.home.details.AddonsConfigHolder
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.listing.ui.CarListViewModel
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountViewModel
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffArgs
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffViewModel
import com.solvofen.lumiapp.home.search.marketing.MarketingPermissionViewModel
import com.solvofen.lumiapp.login.EmailRegisterLoginViewModel
import com.solvofen.lumiapp.login.RegisterLoginViewModel
import kotlinx.coroutines.Dispatchers
import app.network.ApiErrorLogger
import app.network.ErrorLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config3.ConfigHolder
import permissions.PermissionsHelperFragment
import session.SessionManager
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import tracking.StateTracking

/**
 * Koin definition bodies, selected by [definitionId].
 */
class KoinDefinitionFactory(val definitionId: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Matches Koin's definition signature (Scope, ParametersHolder) -> Any?, so an instance can be
     * passed wherever Koin expects a definition lambda. Each call constructs a fresh object.
     * Whether that object is then shared is up to how the definition is registered, not this
     * method.
     */
    override fun invoke(scope: Scope, plantParams: ParametersHolder): Any? {
        // The else branch catches every id not matched above. For example, 27 or -1 returns a
        // CarListViewModel rather than failing, so a mistyped id still produces an object, just
        // the wrong one.
        return when (definitionId) {
            // Reads the first injection parameter as a FragmentActivity. The caller must pass the
            // activity when resolving this definition, or Koin's parameter lookup fails before the
            // holder is built.
            0 -> createConfigHolder(
                activity = plantParams.elementAt(0, FragmentActivity::class),
            )

            1 -> SessionManager()

            // Resolving this interceptor pulls in both the session preferences and the remote
            // configs manager, so both must be registered first.
            2 -> AuthHeaderInterceptor(
                userPreferences = scope.get<UserSessionPreferences>(),
                remoteConfigManager = scope.get<RemoteConfigsManager>(),
            )

            3 -> ErrorLoggingInterceptor(
                apiErrorLogger = scope.get<ApiErrorLogger>(),
            )

            4 -> FirebaseAppCheckProvider(
                remoteConfigsManager = scope.get<RemoteConfigsManager>(),
                context = scope.get<Context>(),
            )

            // The three dispatchers are passed by position, not by name, so they must stay in the
            // same order as the AppCoroutineDispatchers constructor parameters. Swapping two would
            // quietly run work on the wrong threads.
            5 -> AppCoroutineDispatchers(
                Dispatchers.IO,
                Dispatchers.Default,
                Dispatchers.Main,
            )

            // The class's own FETCH_TIMEOUT_SECONDS constant is passed as the minimum fetch
            // interval.
            6 -> FirebaseRemoteConfigs(
                gson = scope.get<Gson>(),
                defaults = scope.get<DefaultRemoteConfigs>(),
                minimumFetchInterval = FirebaseRemoteConfigs.FETCH_TIMEOUT_SECONDS,
            )

            7 -> PaymentSelectionUseCase(
                userRepository = scope.get<UserDataSource>(),
                remoteConfigsManager = scope.get<RemoteConfigsManager>(),
            )

            8 -> ValidateWorkEmailRepositoryImpl(
                apis = scope.get<LumiApiService>(),
                dispatchers = scope.get<AppCoroutineDispatchers>(),
            )

            9 -> AddonsConfigHolder(
                remoteConfigsManager = scope.get<RemoteConfigsManager>(),
            )

            10 -> GetBranchTimingUseCase()

            11 -> DocumentValidationUseCase(
                context = scope.get<Context>(),
            )

            12 -> ManageCardRepositoryImpl(
                dispatchers = scope.get<AppCoroutineDispatchers>(),
                apis = scope.get<LumiApiService>(),
                userPreferences = scope.get<UserSessionPreferences>(),
            )

            // Returns a plain SharedPreferences rather than a wrapper class. MODE_PRIVATE keeps
            // the file to this app. Android returns the same instance for the same preference
            // name, so repeated resolutions share one store.
            13 -> scope.androidContext()
                .getSharedPreferences(Preferences.GENERAL.preferenceName, MODE_PRIVATE)

            14 -> BookingRatingRepositoryImpl(
                dispatchers = scope.get<AppCoroutineDispatchers>(),
                generalPreferences = scope.get<AppPreferences>(),
                bookingRepository = scope.get<BookingApi>(),
            )

            15 -> FleetRemoteDataSource(
                apis = scope.get<LumiApiService>(),
            )

            // Referred to by its full name because UserRemoteDataSource is not imported.
            16 -> com.solvofen.lumiapp.data.user.UserRemoteDataSource(
                apiService = scope.get<LumiApiService>(),
            )

            17 -> LanguageUseCase2(
                languageManager = scope.get<LocalizationManager>(),
            )

            // From here on, some view models get their context through androidContext() and others
            // through scope.get<Context>(). androidContext() only works if Koin was started with
            // an Android context.
            18 -> BookingSummaryViewModel(
                context = scope.androidContext(),
                analytics = scope.get<AnalyticsFlows>(),
                remoteConfigsManager = scope.get<RemoteConfigsManager>(),
                languageManager = scope.get<LocalizationManager>(),
                loyaltyProgramsProvider = scope.get<LoyaltyRewardsMapper>(),
            )

            19 -> BookingCancellationConfirmationViewModel(
                context = scope.androidContext(),
                analytics = scope.get<AnalyticsFlows>(),
            )

            20 -> RegisterLoginViewModel(
                context = scope.androidContext(),
                userRepository = scope.get<UserDataSource>(),
                analytics = scope.get<AnalyticsFlows>(),
                remoteConfigsManager = scope.get<RemoteConfigsManager>(),
                bugTracker = scope.get<StateTracking>(),
                languageManager = scope.get<LocalizationManager>(),
            )

            21 -> ExtendBookingViewModel(
                context = scope.androidContext(),
                repository = scope.get<ExtensionBranchApi>(),
                extensionSummaryRepository = scope.get<ExtensionApi>(),
                analytics = scope.get<AnalyticsFlows>(),
                bookingRepository = scope.get<BookingApi>(),
                getBranchTiming = scope.get<GetBranchTimingUseCase>(),
            )

            22 -> AppViewModel(scope.get<Context>())

            23 -> DeleteAccountViewModel(
                context = scope.get<Context>(),
                userRepository = scope.get<UserDataSource>(),
                userPreferences = scope.get<UserSessionPreferences>(),
                analytics = scope.get<AnalyticsFlows>(),
            )

            24 -> MarketingPermissionViewModel(
                context = scope.get<Context>(),
                analytics = scope.get<AnalyticsFlows>(),
                userPreferences = scope.get<UserSessionPreferences>(),
            )

            // The SavedStateHandle is resolved from the scope and wrapped in DropOffArgs. A
            // SavedStateHandle must therefore be resolvable in the scope this definition runs in.
            25 -> DropOffViewModel(
                args = DropOffArgs(scope.get<SavedStateHandle>()),
                context = scope.get<Context>(),
                branchRepository = scope.get<BranchRepository>(),
            )

            26 -> EmailRegisterLoginViewModel(
                context = scope.androidContext(),
                userRepository = scope.get<UserDataSource>(),
                analytics = scope.get<AnalyticsFlows>(),
            )

            else -> CarListViewModel(context = scope.androidContext())
        }
    }

    /**
     * Makes sure the activity hosts exactly one PermissionsHelperFragment under the
     * "PermissionsHelper" tag and links it to a new ConfigHolder.
     */
    private fun createConfigHolder(activity: FragmentActivity): ConfigHolder {
        val holder = ConfigHolder()
        // Reuse the headless permissions fragment if the activity already hosts one
        val fragment = activity.supportFragmentManager.findFragmentByTag("PermissionsHelper")
            // If the tag is taken by a fragment of another type, the cast yields null, and a new
            // PermissionsHelperFragment is created and added under the same tag.
            as? PermissionsHelperFragment
            ?: PermissionsHelperFragment()
        // The reference is stored before the fragment is attached. Callers must not assume it is
        // already attached until the transaction below has run.
        holder.fragment = fragment
        // Adding a fragment that is already added throws, so only a new, detached fragment is
        // committed.
        if (!fragment.isAdded) {
            // commitNow applies the add synchronously, so the fragment is attached before the
            // holder is returned. It throws if the activity has already saved its state, so this
            // definition must be resolved while the activity is active.
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, "PermissionsHelper")
                .commitNow()
        }
        return holder
    }
}
