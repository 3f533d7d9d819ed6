/*
 * Declares the Koin modules that wire the data, preferences and analytics layers: each binding
 * maps an interface to an implementation whose constructor arguments Koin resolves by type on
 * demand. `single` entries are built once per Koin container and then shared, while `factory`
 * entries are rebuilt on every lookup. Repositories therefore receive whatever data source
 * instance exists when they are first resolved. The analytics module builds one named coroutine
 * scope and hands that same scope to every analytics platform in its list.
 */
package com.solvofen.lumiapp.common.di

import api.ApiService
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.analytics.platform.ConfigAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.platform.ConfigBackedAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.platform.StandardAnalyticsPlatform
import com.solvofen.lumiapp.common.analytics.AnalyticsPlatform
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.preferences.GeneralPreferences
import com.solvofen.lumiapp.data.booking.BookingDataSource
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepository
import com.solvofen.lumiapp.data.branch.BranchDataSource
import com.solvofen.lumiapp.data.branch.BranchRemoteDataSource
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.extension.ExtensionRepository
import com.solvofen.lumiapp.data.extension.ExtensionPricing
import com.solvofen.lumiapp.data.fleet.FleetDataSource
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.loyalty.LoyaltyRepository
import com.solvofen.lumiapp.domain.repository.booking.BookingRepository as DomainBookingRepository
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtendBookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.loyalty.LoyaltyProgramRepositoryImpl
import com.solvofen.lumiapp.data.branch.BranchRepositoryImpl
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.fleet.FleetRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E_2
import kotlinx.coroutines.Q_2
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataModule = module {

    // Although `FleetDataSource` is a factory, this singleton repository keeps the one data source
    // instance created when it is first resolved, so later lookups do not refresh it.
    single<FleetRepository> { FleetRepositoryImpl(get(), get(), get()) }

    // A new remote data source is built each time another binding asks for one.
    factory<FleetDataSource> { FleetRemoteDataSource(get()) }
    factory<BookingDataSource> { BookingRemoteDataSource(get()) }

    single<BookingRepository> { com.solvofen.lumiapp.data.booking.BookingRepositoryImpl(get(), get()) }

    single<BranchDataSource> { com.solvofen.lumiapp.data.branch.BranchRemoteDataSource(get()) }
    single<BranchRepository> { com.solvofen.lumiapp.data.branch.BranchRepositoryImpl(get(), get()) }

    // Rating logic is exposed through the domain booking interface imported under the
    // `DomainBookingRepository` alias.
    single<DomainBookingRepository> { BookingRatingRepositoryImpl(get(), get(), get()) }
    single<LoyaltyRepository> {
        val apiService = get<ApiService>()
        LoyaltyProgramRepositoryImpl(get(), apiService)
    }
    single<ExtensionRepository> { ExtendBookingRepositoryImpl(get(), get()) }
    single<ExtensionPricing> { ExtensionSummaryRepositoryImpl(get(), get()) }
}
val preferencesModule = module {
    // As a factory, every injection runs the `AppCacheManager.appCache().fastCache()` chain again
    // instead of caching its result in Koin.
    factory<GeneralPreferences> { AppCacheManager.appCache().fastCache() }

}

val analyticsModule = module {
    single { AnalyticsTracker() }
    // Scope shared by the analytics platforms below
    single(named(CoroutineScopes.AnalyticsScope)) {
        CoroutineScope(Q_2.b + E_2.a())
    }
    // All three platforms take the same singleton scope and tracker, and the list keeps them in
    // the order they are constructed here.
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
