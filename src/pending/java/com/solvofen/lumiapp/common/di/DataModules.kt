/*
 * Groups the Koin bindings for the data layer, preferences and analytics into three modules. Each
 * data entry is a singleton built by passing two values from get() to a definition function for
 * that type, so each repository and data source exists once and is shared. Preferences are bound
 * as a factory. Analytics registers one tracker, one coroutine scope under a named qualifier, and
 * a list of three platforms that all run on that scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.booking.BookingDataSource
import com.solvofen.lumiapp.data.booking.BookingRepository
import com.solvofen.lumiapp.data.branch.BranchDataSource
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.checkout.CheckoutDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRepository
import com.solvofen.lumiapp.data.extension.ExtensionPricing
import com.solvofen.lumiapp.data.extension.ExtensionRepository
import com.solvofen.lumiapp.data.fleet.FleetDataSource
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.loyalty.LoyaltyRepository
import com.solvofen.lumiapp.data.meta.MetaDataSource
import com.solvofen.lumiapp.data.meta.MetaRepository
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.domain.repository.booking.DomainBookingRepository
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.analytics.platform.ConfigAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.platform.ConfigBackedAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.platform.StandardAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.AnalyticsPlatform
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.preferences.GeneralPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E_2
import kotlinx.coroutines.Q_2
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Singles are created lazily on first request, so the order of these entries does not set creation
 * order, and a definition that needs another binding resolves it when it runs.
 */
val dataModule = module {
    single<FleetRepository> { fleetRepositoryDefinition(get(), get()) }
    single<FleetDataSource> { fleetDataSourceDefinition(get(), get()) }

    single<MetaRepository> { metaRepositoryDefinition(get(), get()) }
    single<MetaDataSource> { metaDataSourceDefinition(get(), get()) }

    single<UserRepository> { userRepositoryDefinition(get(), get()) }
    single<UserDataSource> { userDataSourceDefinition(get(), get()) }

    single<CheckoutDataSource> { checkoutDataSourceDefinition(get(), get()) }
    single<CheckoutRepository> { checkoutRepositoryDefinition(get(), get()) }

    single<BookingDataSource> { bookingDataSourceDefinition(get(), get()) }
    single<BookingRepository> { bookingRepositoryDefinition(get(), get()) }

    single<BranchDataSource> { branchDataSourceDefinition(get(), get()) }
    single<BranchRepository> { branchRepositoryDefinition(get(), get()) }

    single<DomainBookingRepository> { domainBookingRepositoryDefinition(get(), get()) }
    single<LoyaltyRepository> { loyaltyRepositoryDefinition(get(), get()) }
    single<ExtensionRepository> { extensionRepositoryDefinition(get(), get()) }
    single<ExtensionPricing> { extensionPricingDefinition(get(), get()) }
}
val preferencesModule = module {
    // As a factory, each injection asks the app cache again, so callers get whatever fastCache()
    // returns at that moment rather than one kept instance.
    factory<GeneralPreferences> { AppCacheManager.appCache().fastCache() }

}

val analyticsModule = module {
    single { AnalyticsTracker() }
    // Scope shared by the analytics platforms below
    single(named(CoroutineScopes.AnalyticsScope)) {
        // Built once from two context elements joined with +, and because the same scope reaches
        // every platform, cancelling it ends work that any of them launched in it.
        CoroutineScope(Q_2.b + E_2.a())
    }
    // The platforms are listed in a fixed order. Each gets context, the shared scope and analytics
    // by lookup, and the two config-based ones also need a firebaseRepository binding.
    single<List<AnalyticsPlatform<*>>> {
        listOf(
            StandardAnalyticsPlatform(
                context = get(),
                scope = get(named(CoroutineScopes.AnalyticsScope)),
                analytics = get()
            ),
            ConfigAnalyticsPlatform(
                context = get(),
                scope = get(named(CoroutineScopes.AnalyticsScope)),
                analytics = get(),
                firebaseRepository = get()
            ),
            ConfigBackedAnalyticsPlatform(
                context = get(),
                scope = get(named(CoroutineScopes.AnalyticsScope)),
                analytics = get(),
                firebaseRepository = get()
            ),
        )
    }

}
