/*
 * Registers Koin definitions into a given module: two SharedPreferences bindings, preferences
 * wrappers, feedback data sources, a card repository, use cases and currency and date extensions.
 * Each lambda passes its Koin scope and call-time parameters to a builder function of the same
 * name, so construction logic lives outside this registration list. The first ten definitions are
 * singletons and the last nine are factories.
 */
package com.solvofen.lumiapp.common.di

import android.content.SharedPreferences
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.domain.usecase.ClearPreferencesUseCase
import com.solvofen.lumiapp.domain.usecase.CheckoutUseCase
import com.solvofen.lumiapp.domain.usecase.CheckoutUseCase2
import com.solvofen.lumiapp.domain.usecase.ConfirmationUseCase
import com.solvofen.lumiapp.domain.usecase.DriverUseCase
import com.solvofen.lumiapp.domain.usecase.FeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.GetSessionUseCase
import com.solvofen.lumiapp.domain.usecase.ObserveCartUseCase
import com.solvofen.lumiapp.domain.usecase.PlainUseCase
import com.solvofen.lumiapp.domain.usecase.SubmitFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.extension.CurrencyExtensions
import com.solvofen.lumiapp.domain.usecase.extension.DateExtensions
import com.solvofen.lumiapp.common.preferences.GeneralPreferences
import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.feedback.FeedbackDataSource
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource2
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Implements the function type (Module) -> Unit, so the object itself can be invoked or passed
 * anywhere a module-configuring function is expected.
 */
internal object PreferencesModuleLambda : (Module) -> Unit {
  override operator fun invoke(module: Module): Unit = module.run {
    // Both bindings have the type SharedPreferences, so only the named qualifiers tell them apart;
    // a consumer must ask with the same qualifier to get the intended one.
    module.single<SharedPreferences>(named(Preferences.GENERAL)) { generalSharedPreferences(this, it) }
    module.single<SharedPreferences>(named(Preferences.USER)) { userSharedPreferences(this, it) }
    module.single<GeneralPreferences> { generalPreferences(this, it) }
    module.single<UserPreferences> { userPreferences(this, it) }
    module.single<FeedbackDataSource> { feedbackDataSource(this, it) }
    module.single<FeedbackRemoteDataSource2> { feedbackRemoteDataSource2(this, it) }
    module.single<ManageCardRepository> { manageCardRepository(this, it) }
    module.single<FeedbackUseCase> { feedbackUseCase(this, it) }
    module.single<PlainUseCase> { plainUseCase(this, it) }
    module.single<ClearPreferencesUseCase> { clearPreferencesUseCase(this, it) }
    // From here on, each lookup builds a fresh instance, unlike the singles above, which Koin
    // creates once per container and then reuses.
    module.factory<SubmitFeedbackUseCase> { submitFeedbackUseCase(this, it) }
    module.factory<CheckoutUseCase2> { checkoutUseCase2(this, it) }
    module.factory<DriverUseCase> { driverUseCase(this, it) }
    module.factory<GetSessionUseCase> { getSessionUseCase(this, it) }
    module.factory<CurrencyExtensions> { currencyExtensions(this, it) }
    module.factory<DateExtensions> { dateExtensions(this, it) }
    module.factory<CheckoutUseCase> { checkoutUseCase(this, it) }
    module.factory<ObserveCartUseCase> { observeCartUseCase(this, it) }
    module.factory<ConfirmationUseCase> { confirmationUseCase(this, it) }
  }
}
