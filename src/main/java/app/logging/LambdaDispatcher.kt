/*
 * Packs many unrelated one-argument functions into one Function1 class, and the constructor id
 * picks which behaviour a given instance runs. The behaviours cover kotlinx.serialization
 * JsonBuilder settings, Compose semantics test tags, ViewModels built from CreationExtras, small
 * string and key helpers, and two Koin module bodies. Each branch casts the untyped argument to
 * the type it expects, so a wrong argument type throws ClassCastException. The Koin branches build
 * BeanDefinition objects in the root scope and index each one under its primary type. For
 * singletons, they also queue eager creation when the module is marked createdAtStart.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.fragment.FragmentNavigator
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import app.di2.DefinitionDispatcher
import app.di2.DefinitionFactory
import app.di2.ModuleDefinition
import app.network.api.LumiApiService
import app.network.api.LumiApiService as ApiService
import com.google.android.play.core.appupdate.AppUpdateManager
import app.session.SessionHandler
import com.solvofen.lumiapp.common.location.KoinDefinitionFactory
import com.solvofen.lumiapp.common.location.ServiceDefinition
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.config.captcha.RecaptchaProvider
import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.feedback.FeedbackApi
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteSource
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.addonDisplayName
import com.solvofen.lumiapp.data.partners.PartnerRequestApi
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.data.partners.WorkEmailApi
import com.solvofen.lumiapp.domain.usecase.DocumentValidationUseCase
import com.solvofen.lumiapp.domain.usecase.DocumentsInfoAnalyticsTracker
import com.solvofen.lumiapp.domain.usecase.DriverDocumentsStateUseCase
import com.solvofen.lumiapp.domain.usecase.GccCountryCodes
import com.solvofen.lumiapp.domain.usecase.GeneralPreferencesUseCase
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.domain.usecase.GetPaymentOptionsUseCase
import com.solvofen.lumiapp.domain.usecase.GetPostPickupFeedbackUseCase
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase2
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.domain.usecase.PaymentSelectionUseCase
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import com.solvofen.lumiapp.domain.usecase.UseCaseCompanion
import com.solvofen.lumiapp.domain.usecase.UseCaseHelper
import com.solvofen.lumiapp.domain.usecase.extension.GetExtensionSummaryUseCase
import com.solvofen.lumiapp.domain.usecase.extension.RentalPeriodFormatter
import com.solvofen.lumiapp.home.details.AddonsConfigHolder
import com.solvofen.lumiapp.home.details.CarDetailsUiResponseUseCase
import com.solvofen.lumiapp.home.details.DetailsDependencies
import com.solvofen.lumiapp.home.details.DetailsMarker
import com.solvofen.lumiapp.home.details.FilterContextHolder
import com.solvofen.lumiapp.home.details.InsuranceConfigHolder
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
/* set aside (README, "Set-aside dispatch kinds")
import storage.SharedPrefsStore
*/
import tracking.StateTracking

/**
 * The class-wide opt-in covers the experimental testTagsAsResourceId property set in branch 12.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class LambdaDispatcher(@JvmField val id: Int) : Function1<Any?, Any?> {
    /**
     * Every call runs the when on the id fixed at construction, so one instance always performs
     * the same branch. Branches that only act on their argument return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Turns on encodeDefaults and explicitNulls. Properties that still hold their default
            // value are then written during encoding, and a null property is written as an
            // explicit null rather than being left out.
            0 -> {
                val builder = p1 as JsonBuilder
                builder.encodeDefaults = true
                builder.explicitNulls = true
                return Unit
            }
            1 -> {
                val context = p1 as Context
                // Unwraps exactly one layer. A ContextWrapper yields its base context, while any
                // other Context yields null instead of throwing. Only a non-Context argument
                // fails, at the cast.
                return (context as? ContextWrapper)?.baseContext
            }
            2 -> {
                // The extras are cast only to check their type and are never read. Each call
                // returns a new ClearEntryStateViewModel.
                p1 as CreationExtras
                return FragmentNavigator.ClearEntryStateViewModel()
            }
            3 -> {
                val builder = p1 as JsonBuilder
                // With this flag, the configured Json skips input keys that match no property
                // instead of failing the decode on them.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            4 -> {
                val extras = p1 as CreationExtras
                // createSavedStateHandle reads owner entries from the extras. Extras built without
                // a saved-state registry owner and a ViewModel store owner make it throw instead
                // of returning a model.
                return BackStackEntryIdViewModel(extras.createSavedStateHandle())
            }
            5 -> {
                val match = p1 as MatchResult
                // Locale.ROOT makes the result the same whatever the device locale is. Under a
                // Turkish default locale, a locale-dependent uppercase would turn "i" into a
                // dotted capital. A match of "ab" gives "AB".
                return match.value.uppercase(Locale.ROOT)
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Tests can locate this node by the tag "tabProfile". Renaming the string breaks
                // any lookup that uses the old tag.
                receiver.testTag = "tabProfile"
                return Unit
            }
            7 -> {
                // Branches 7, 8 and 10 only check the argument's type. A matching argument returns
                // Unit with no other effect, and a wrong type throws at the cast.
                p1 as String
                return Unit
            }
            8 -> {
                p1 as String
                return Unit
            }
            9 -> {
                val f = p1 as CarClass
                // Maps a CarClass to its id, so an instance with this id fits where a CarClass key
                // or selector function is expected.
                return f.id
            }
            10 -> {
                p1 as Order
                return Unit
            }
            11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Tests can locate this node by the tag "partnerCompaniesOfferCard".
                receiver.testTag = "partnerCompaniesOfferCard"
                return Unit
            }
            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Setting this on a node lets view-based test tools such as UI Automator see the
                // test tags in that node and its descendants as resource ids.
                receiver.testTagsAsResourceId = true
                return Unit
            }
            13 -> {
                // Module body with eleven definitions: nine singletons and two factories, the
                // factories being RecaptchaProvider and HuaweiSafetyDetector. The module is cast
                // without checks, so this branch must only be given a Koin Module.
                val module = p1 as Module
                // Every definition here lives in the root scope. They can therefore be resolved
                // from any scope and are not tied to a scope's lifetime.
                val rootScope = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // This empty list is the secondary-type list for every definition. Each instance
                // is therefore found only by its own class, not by any supertype or interface it
                // implements.
                val list = emptyList<Nothing>()
                // BeanDefinition takes the scope, the primary class, the qualifier, the definition
                // callback that builds the instance, the kind and the secondary types, in that
                // order. A singleton's callback runs on the first lookup, or at start when the
                // module is eager.
                val factory = SingleInstanceFactory(BeanDefinition(rootScope, LocalizationManager::class, null, ModuleDefinition(6), kind, list))
                // Stores the factory under a key made from the class, the null qualifier and the
                // root scope. Another definition with the same class and no qualifier in the root
                // scope would map to the same key.
                module.indexPrimaryType(factory)
                // Singletons are additionally registered for eager creation when the module asks for it
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                /* set aside (README, "Set-aside dispatch kinds")
                val factory1 = SingleInstanceFactory(BeanDefinition(rootScope, SharedPrefsStore::class, null, DefinitionDispatcher(5), kind, list))
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                */
                val factory2 = SingleInstanceFactory(BeanDefinition(rootScope, AppCacheManager::class, null, DefinitionFactory(6), kind, list))
                module.indexPrimaryType(factory2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                // ApiService is an import alias, so this definition is keyed under
                // LumiApiService's class. Lookups by either name reach it.
                val factory3 = SingleInstanceFactory(BeanDefinition(rootScope, ApiService::class, null, ModuleDefinition(7), kind, list))
                module.indexPrimaryType(factory3)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                val factory4 = SingleInstanceFactory(BeanDefinition(rootScope, AppCoroutineDispatchers::class, null, KoinDefinitionFactory(5), kind, list))
                module.indexPrimaryType(factory4)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                val factory5 = SingleInstanceFactory(BeanDefinition(rootScope, AppUpdateManager::class, null, ServiceDefinition(5), kind, list))
                module.indexPrimaryType(factory5)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                val factory6 = SingleInstanceFactory(BeanDefinition(rootScope, StateTracking::class, null, ModuleDefinition(4), kind, list))
                module.indexPrimaryType(factory6)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                val factory7 = SingleInstanceFactory(BeanDefinition(rootScope, SessionHandler::class, null, KoinDefinitionFactory(1), kind, list))
                module.indexPrimaryType(factory7)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                // Factory kinds create a new instance on every lookup and keep none. For that
                // reason they are only indexed and never passed to prepareForCreationAtStart.
                val kind1 = Kind.Factory
                val instanceFactory = FactoryInstanceFactory(BeanDefinition(rootScope, RecaptchaProvider::class, null, ServiceDefinition(1), kind1, list))
                module.indexPrimaryType(instanceFactory)
                val instanceFactory1 = FactoryInstanceFactory(BeanDefinition(rootScope, HuaweiSafetyDetector::class, null, DefinitionDispatcher(2), kind1, list))
                module.indexPrimaryType(instanceFactory1)
                // A singleton again after the two factories. When moving any definition, keep the
                // kind and its createdAtStart check together.
                val factory8 = SingleInstanceFactory(BeanDefinition(rootScope, FirebaseAppCheckProvider::class, null, KoinDefinitionFactory(4), kind, list))
                module.indexPrimaryType(factory8)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                val factory9 = SingleInstanceFactory(BeanDefinition(rootScope, CaptchaManager::class, null, ServiceDefinition(4), kind, list))
                module.indexPrimaryType(factory9)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                // Returns Unit: the branch's only effect is what it registered on the module.
                return Unit
            }
            14 -> {
                // Module body with ten singletons and twenty-six factories. Two of the singletons
                // are SharedPreferences, told apart only by their qualifiers.
                val module = p1 as Module
                // Both SharedPreferences definitions carry a named qualifier. A lookup without a
                // qualifier matches neither key, so callers must pass the same named value.
                val generalQualifier = named(Preferences.GENERAL)
                val rootScope = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val list = emptyList<Nothing>()
                // Under the general qualifier, the instance comes from KoinDefinitionFactory(13).
                // Under the user qualifier below, it comes from DefinitionDispatcher(6), so the
                // two keys can yield different preference files.
                val factory = SingleInstanceFactory(BeanDefinition(rootScope, SharedPreferences::class, generalQualifier, KoinDefinitionFactory(13), kind, list))
                module.indexPrimaryType(factory)
                // Singletons are additionally registered for eager creation when the module asks for it
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val userQualifier = named(Preferences.USER)
                // Same class and scope as the general definition. Only userQualifier keeps the two
                // index keys apart, so dropping it would make the keys collide.
                val factory1 = SingleInstanceFactory(BeanDefinition(rootScope, SharedPreferences::class, userQualifier, DefinitionDispatcher(6), kind, list))
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                val factory2 = SingleInstanceFactory(BeanDefinition(rootScope, AppPreferences::class, null, ModuleDefinition(12), kind, list))
                module.indexPrimaryType(factory2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                val factory3 = SingleInstanceFactory(BeanDefinition(rootScope, UserSessionPreferences::class, null, DefinitionDispatcher(10), kind, list))
                module.indexPrimaryType(factory3)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                val factory4 = SingleInstanceFactory(BeanDefinition(rootScope, FeedbackRemoteSource::class, null, DefinitionFactory(12), kind, list))
                module.indexPrimaryType(factory4)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                val factory5 = SingleInstanceFactory(BeanDefinition(rootScope, FeedbackApi::class, null, ModuleDefinition(13), kind, list))
                module.indexPrimaryType(factory5)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                val factory6 = SingleInstanceFactory(BeanDefinition(rootScope, ManageCardRepository::class, null, KoinDefinitionFactory(12), kind, list))
                module.indexPrimaryType(factory6)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                val factory7 = SingleInstanceFactory(BeanDefinition(rootScope, GetPostPickupFeedbackUseCase::class, null, ServiceDefinition(12), kind, list))
                module.indexPrimaryType(factory7)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                val factory8 = SingleInstanceFactory(BeanDefinition(rootScope, UseCaseHelper::class, null, DefinitionDispatcher(11), kind, list))
                module.indexPrimaryType(factory8)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                // From here on, most definitions are factories. Each lookup of these use cases,
                // APIs and holders builds a fresh object, and they never take part in eager
                // creation.
                val kind1 = Kind.Factory
                val instanceFactory = FactoryInstanceFactory(BeanDefinition(rootScope, UseCaseCompanion::class, null, DefinitionFactory(13), kind1, list))
                module.indexPrimaryType(instanceFactory)
                // GetParsedFleetModelUseCase is the one singleton among the factories. It keeps
                // one shared instance and still honours createdAtStart.
                val factory9 = SingleInstanceFactory(BeanDefinition(rootScope, GetParsedFleetModelUseCase::class, null, ServiceDefinition(15), kind, list))
                module.indexPrimaryType(factory9)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                // Every definition from here to the end of the branch is a factory. Adding a
                // singleton here needs the createdAtStart check used above for the singletons.
                val instanceFactory1 = FactoryInstanceFactory(BeanDefinition(rootScope, LanguageUseCase2::class, null, KoinDefinitionFactory(17), kind1, list))
                module.indexPrimaryType(instanceFactory1)
                val instanceFactory2 = FactoryInstanceFactory(BeanDefinition(rootScope, SelectedDateFormatUseCase::class, null, ServiceDefinition(17), kind1, list))
                module.indexPrimaryType(instanceFactory2)
                val instanceFactory3 = FactoryInstanceFactory(BeanDefinition(rootScope, HijrahDateFormatUseCase::class, null, DefinitionDispatcher(16), kind1, list))
                module.indexPrimaryType(instanceFactory3)
                val instanceFactory4 = FactoryInstanceFactory(BeanDefinition(rootScope, LoyaltyRewardsMapper::class, null, DefinitionFactory(18), kind1, list))
                module.indexPrimaryType(instanceFactory4)
                val instanceFactory5 = FactoryInstanceFactory(BeanDefinition(rootScope, GetExtensionSummaryUseCase::class, null, ModuleDefinition(19), kind1, list))
                module.indexPrimaryType(instanceFactory5)
                val instanceFactory6 = FactoryInstanceFactory(BeanDefinition(rootScope, RentalPeriodFormatter::class, null, DefinitionFactory(8), kind1, list))
                module.indexPrimaryType(instanceFactory6)
                val instanceFactory7 = FactoryInstanceFactory(BeanDefinition(rootScope, GetPaymentOptionsUseCase::class, null, ModuleDefinition(9), kind1, list))
                module.indexPrimaryType(instanceFactory7)
                val instanceFactory8 = FactoryInstanceFactory(BeanDefinition(rootScope, PaymentSelectionUseCase::class, null, KoinDefinitionFactory(7), kind1, list))
                module.indexPrimaryType(instanceFactory8)
                val instanceFactory9 = FactoryInstanceFactory(BeanDefinition(rootScope, LanguageUseCase::class, null, ServiceDefinition(7), kind1, list))
                module.indexPrimaryType(instanceFactory9)
                val instanceFactory10 = FactoryInstanceFactory(BeanDefinition(rootScope, PartnersApi::class, null, DefinitionFactory(9), kind1, list))
                module.indexPrimaryType(instanceFactory10)
                val instanceFactory11 = FactoryInstanceFactory(BeanDefinition(rootScope, GeneralPreferencesUseCase::class, null, ModuleDefinition(10), kind1, list))
                module.indexPrimaryType(instanceFactory11)
                val instanceFactory12 = FactoryInstanceFactory(BeanDefinition(rootScope, PartnerRequestApi::class, null, KoinDefinitionFactory(8), kind1, list))
                module.indexPrimaryType(instanceFactory12)
                val instanceFactory13 = FactoryInstanceFactory(BeanDefinition(rootScope, WorkEmailApi::class, null, ServiceDefinition(8), kind1, list))
                module.indexPrimaryType(instanceFactory13)
                val instanceFactory14 = FactoryInstanceFactory(BeanDefinition(rootScope, TextSanitizer::class, null, DefinitionDispatcher(7), kind1, list))
                module.indexPrimaryType(instanceFactory14)
                val instanceFactory15 = FactoryInstanceFactory(BeanDefinition(rootScope, DetailsDependencies::class, null, ModuleDefinition(11), kind1, list))
                module.indexPrimaryType(instanceFactory15)
                val instanceFactory16 = FactoryInstanceFactory(BeanDefinition(rootScope, AddonsConfigHolder::class, null, KoinDefinitionFactory(9), kind1, list))
                module.indexPrimaryType(instanceFactory16)
                val instanceFactory17 = FactoryInstanceFactory(BeanDefinition(rootScope, DetailsMarker::class, null, ServiceDefinition(9), kind1, list))
                module.indexPrimaryType(instanceFactory17)
                val instanceFactory18 = FactoryInstanceFactory(BeanDefinition(rootScope, FilterContextHolder::class, null, DefinitionDispatcher(8), kind1, list))
                module.indexPrimaryType(instanceFactory18)
                val instanceFactory19 = FactoryInstanceFactory(BeanDefinition(rootScope, CarDetailsUiResponseUseCase::class, null, DefinitionFactory(10), kind1, list))
                module.indexPrimaryType(instanceFactory19)
                val instanceFactory20 = FactoryInstanceFactory(BeanDefinition(rootScope, GetBranchTimingUseCase::class, null, KoinDefinitionFactory(10), kind1, list))
                module.indexPrimaryType(instanceFactory20)
                val instanceFactory21 = FactoryInstanceFactory(BeanDefinition(rootScope, InsuranceConfigHolder::class, null, ServiceDefinition(10), kind1, list))
                module.indexPrimaryType(instanceFactory21)
                val instanceFactory22 = FactoryInstanceFactory(BeanDefinition(rootScope, DriverDocumentsStateUseCase::class, null, DefinitionDispatcher(9), kind1, list))
                module.indexPrimaryType(instanceFactory22)
                val instanceFactory23 = FactoryInstanceFactory(BeanDefinition(rootScope, GccCountryCodes::class, null, DefinitionFactory(11), kind1, list))
                module.indexPrimaryType(instanceFactory23)
                val instanceFactory24 = FactoryInstanceFactory(BeanDefinition(rootScope, DocumentValidationUseCase::class, null, KoinDefinitionFactory(11), kind1, list))
                module.indexPrimaryType(instanceFactory24)
                val instanceFactory25 = FactoryInstanceFactory(BeanDefinition(rootScope, DocumentsInfoAnalyticsTracker::class, null, ServiceDefinition(11), kind1, list))
                module.indexPrimaryType(instanceFactory25)
                // Returns Unit after all thirty-six definitions are indexed; the module itself
                // holds the result.
                return Unit
            }
            15 -> {
                // The key must be a String and the value a JsonElement. A null or differently typed
                // key or value makes the cast throw before anything is written.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // The key goes through printQuoted into the builder first. Then comes a single ':' and
                // the value's toString, with no space added on either side.
                builder.printQuoted(key)
                // For a key of name and a value of JsonPrimitive("x"), the result is "name":"x".
                // The key's quotes come from printQuoted, and the value's quotes come from its own
                // toString.
                return builder.append(':').append(value).toString()
            }
            else -> {
                // Any id outside 0 to 15, negatives included, lands here. The argument must be a
                // CarAddOn, and the text shown for it comes from addonDisplayName.
                val addOn = p1 as CarAddOn
                return addonDisplayName(addOn)
            }
        }
    }
}
