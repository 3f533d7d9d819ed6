/*
 * Gives Koin a function that builds the loyalty-payment ViewModel from a Context, the loyalty
 * repository, the analytics tracker and the app configuration.
 */
package com.solvofen.lumiapp.common.di

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.data.loyalty.LoyaltyRepository
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.LoyaltyPaymentViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [LoyaltyPaymentViewModel] from the scope's bindings.
 */
internal object LoyaltyPaymentViewModelFactory : (Scope, ParametersHolder) -> LoyaltyPaymentViewModel {
    /**
     * The Context is taken with get<Context>() instead of androidContext(), so it is whichever
     * Context binding the scope resolves. If any of the four bindings is missing, get throws
     * before the ViewModel is created.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoyaltyPaymentViewModel =
        LoyaltyPaymentViewModel(
            context = scope.get<Context>(),
            repository = scope.get<LoyaltyRepository>(),
            analytics = scope.get<AnalyticsTracker>(),
            appConfig = scope.get<AppConfig>(),
        )
}
