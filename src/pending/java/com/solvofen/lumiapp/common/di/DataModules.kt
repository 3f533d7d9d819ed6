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
import org.koin.dsl.module

/**
 * Every single is built once, lazily, on first request, so declaration order doesn't matter: a
 * repository may be listed before the data source it needs.
 */
val dataModule = module {
    // Each get() resolves by the matching parameter type of the definition function; a missing
    // binding fails on the first request, not at startup.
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
