/*
 * Turns one integer id, fixed at construction, into a single Function1 whose body is picked on
 * every call, so a single class can serve as many different callbacks. The branches unwrap Android
 * contexts, tweak navigation options, build fade transitions, set Compose semantics test tags,
 * fill a lazy list, adjust JSON settings, register Koin bean definitions into a module, and format
 * a byte as hex. Every branch casts arg to the type it expects, so passing the wrong type throws
 * ClassCastException. The id never changes, so one instance always runs the same branch.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavOptionsBuilder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import app.di2.DefinitionDispatcher
import app.di2.DefinitionFactory
import app.di2.ModuleDefinition
/* set aside (README, "Set-aside dispatch kinds")
import app.draw.DrawContentScope
import app.geometry.OffsetBits
import app.geometry.SizeBits
*/
import kotlinx.serialization.json.JsonBuilder
import app.runtime.SharedHelpers
/* set aside (README, "Set-aside dispatch kinds")
import app.screens.ScreenViewModels
*/
import com.solvofen.lumiapp.designsystem.foundation.AppColors
/* set aside (README, "Set-aside dispatch kinds")
import app.viewmodel.CreationExtras
*/
import com.solvofen.lumiapp.common.location.KoinDefinitionFactory
import com.solvofen.lumiapp.common.location.ServiceDefinition
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahTabBarKt
*/
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.booking.BookingRemoteSource
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import com.solvofen.lumiapp.data.extension.ExtensionApi
import com.solvofen.lumiapp.data.extension.ExtensionBranchApi
import com.solvofen.lumiapp.data.fleet.FleetRemoteSource
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.loyalty.LoyaltyApi
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.meta.MetaRemoteDataSource
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.user.UserApi
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.repository.booking.BookingRatingRepository
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.partners.PartnerListLambdas
/* set aside (README, "Set-aside dispatch kinds")
import io.realm.h_2
*/
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared one-argument lambda; [id] selects which body runs.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class SwitchLambda(@JvmField val id: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch: a Context, an Activity or null for ids 0 and 1, a
     * transition for 5 and 6, a String for the fallback, and Unit for the branches that only
     * configure their receiver.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
        val context = arg as Context
        // This goes down exactly one wrapper level. Activity is itself a ContextWrapper, so an
        // Activity yields its base context, while a plain non-wrapper context yields null.
        if (context is ContextWrapper) context.baseContext else null
    }
    1 -> {
        val context = arg as Context
        // The safe cast returns null instead of throwing, and it tests only this object without
        // looking through any wrappers.
        context as? Activity
    }
    2 -> {
        val options = arg as NavOptionsBuilder
        // With launchSingleTop, navigating to the destination already on top of the back stack
        // reuses it instead of stacking a second copy.
        options.launchSingleTop = true
        Unit
    }
    /* set aside (README, "Set-aside dispatch kinds")
    3 -> {
        val extras = arg as CreationExtras
        val savedStateHandle = extras.createSavedStateHandle()
        ScreenViewModels.SavedStateViewModel(savedStateHandle)
    }
    */
    4 -> {
        val options = arg as NavOptionsBuilder
        // restoreState brings back any state saved for the destination earlier, for example by a
        // popUpTo with saveState.
        options.restoreState = true
        Unit
    }
    5 -> {
        // The cast only checks the receiver's type, and the scope itself is not used afterward.
        arg as AnimatedContentTransitionScope<*>
        // Uses a 700 ms tween; id 6 uses the same duration, so the enter and exit halves of a
        // transition take equally long.
        fadeIn(tween(700))
    }
    6 -> {
        arg as AnimatedContentTransitionScope<*>
        fadeOut(tween(700))
    }
    /* set aside (README, "Set-aside dispatch kinds")
    7 -> {
        val scope = arg as DrawContentScope
        // Vertical line through the horizontal center, drawn under the content
        SharedHelpers.drawLineWithDefaults(
            scope,
            AppColors.surface,
            h_2.b(OffsetBits.x(scope.center()), 0.0f),
            h_2.b(OffsetBits.x(scope.center()), SizeBits.height(scope.size())),
            scope.toPx(HijrahTabBarKt.dividerWidth),
            0,
            null,
            496
        )
        // Content is drawn after the line so it paints over it; calling this first would put the
        // line on top of the content.
        scope.drawContent()
        Unit
    }
    */
    8 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver.testTag = "tabHome"
        Unit
    }
    9 -> {
        // Ids 9, 10 and 11 check the argument's type and then discard it, so they act as
        // do-nothing callbacks that still throw on an argument of the wrong type.
        arg as String
        Unit
    }
    10 -> {
        arg as String
        Unit
    }
    11 -> {
        arg as Order
        Unit
    }
    12 -> {
        val receiver = arg as SemanticsPropertyReceiver
        // testTagsAsResourceId exposes the test tags of this node's subtree as view resource ids,
        // so UI Automator can find them. The tag is set on the same node.
        receiver.testTagsAsResourceId = true
        receiver.testTag = "listOffers"
        Unit
    }
    13 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver.testTag = "buttonCopy"
        Unit
    }
    14 -> {
        val listScope = arg as LazyListScope
        // A single header item is emitted first, followed by a fixed count of 20 items, so
        // listItemContent receives indices 0 through 19 whatever data is available.
        listScope.item(content = PartnerListLambdas.listHeaderItem)
        listScope.items(20, itemContent = PartnerListLambdas.listItemContent)
        Unit
    }
    15 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver.testTag = "btn_find_branches_near_me"
        Unit
    }
    16 -> {
        val settings = arg as JsonBuilder
        // With explicitNulls false, properties whose value is null are left out when encoding, and
        // absent fields for nullable properties decode as null.
        settings.explicitNulls = false
        Unit
    }
    17 -> {
        val module = arg as Module
        // Every definition in this branch is bound to the root scope, with a null qualifier and an
        // empty list of secondary types. Each type is therefore resolvable only by its own class.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Factory paired with FactoryInstanceFactory creates a new ConfigDefaults on each
        // resolution, which is why this entry is never passed to prepareForCreationAtStart.
        val configDefaultsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, ConfigDefaults::class, null, DefinitionFactory(7), Kind.Factory, emptyList()))
        // indexPrimaryType stores the factory in the module under the class's primary key. A
        // definition that is not indexed cannot be resolved from this module.
        module.indexPrimaryType(configDefaultsFactory)
        val defaultRemoteConfigsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, DefaultRemoteConfigs::class, null, ModuleDefinition(8), Kind.Singleton, emptyList()))
        module.indexPrimaryType(defaultRemoteConfigsFactory)
        // The module's createdAtStart flag is read once and applied to each singleton that
        // follows. When it is true, those singletons are queued to be built eagerly when the
        // module loads rather than on first use.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) module.prepareForCreationAtStart(defaultRemoteConfigsFactory)
        // Each singleton step has the same two parts, in this order: index the factory, then queue
        // it if the flag is set. Queuing without indexing would leave an eager instance that no
        // lookup could reach.
        val remoteConfigFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, RemoteConfig::class, null, KoinDefinitionFactory(6), Kind.Singleton, emptyList()))
        module.indexPrimaryType(remoteConfigFactory)
        if (createdAtStart) module.prepareForCreationAtStart(remoteConfigFactory)
        val remoteConfigsManagerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, RemoteConfigsManager::class, null, ServiceDefinition(6), Kind.Singleton, emptyList()))
        module.indexPrimaryType(remoteConfigsManagerFactory)
        if (createdAtStart) module.prepareForCreationAtStart(remoteConfigsManagerFactory)
        Unit
    }
    18 -> {
        val module = arg as Module
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Same pattern as id 17, applied to fifteen singletons followed by one factory at the end.
        val fleetRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FleetRepository::class, null, DefinitionFactory(14), Kind.Singleton, emptyList()))
        module.indexPrimaryType(fleetRepositoryFactory)
        // The flag is read after the first factory is indexed but before anything is queued, so
        // FleetRepository is still queued when createdAtStart is true.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) module.prepareForCreationAtStart(fleetRepositoryFactory)
        val fleetRemoteSourceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FleetRemoteSource::class, null, KoinDefinitionFactory(15), Kind.Singleton, emptyList()))
        module.indexPrimaryType(fleetRemoteSourceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(fleetRemoteSourceFactory)
        val metaApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, MetaApi::class, null, DefinitionDispatcher(14), Kind.Singleton, emptyList()))
        module.indexPrimaryType(metaApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(metaApiFactory)
        val metaRemoteDataSourceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, MetaRemoteDataSource::class, null, DefinitionFactory(16), Kind.Singleton, emptyList()))
        module.indexPrimaryType(metaRemoteDataSourceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(metaRemoteDataSourceFactory)
        val userDataSourceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, UserDataSource::class, null, ModuleDefinition(17), Kind.Singleton, emptyList()))
        module.indexPrimaryType(userDataSourceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(userDataSourceFactory)
        val userApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, UserApi::class, null, KoinDefinitionFactory(16), Kind.Singleton, emptyList()))
        module.indexPrimaryType(userApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(userApiFactory)
        val checkoutRemoteDataSourceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, CheckoutRemoteDataSource::class, null, ServiceDefinition(16), Kind.Singleton, emptyList()))
        module.indexPrimaryType(checkoutRemoteDataSourceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(checkoutRemoteDataSourceFactory)
        val checkoutApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, CheckoutApi::class, null, DefinitionDispatcher(15), Kind.Singleton, emptyList()))
        module.indexPrimaryType(checkoutApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(checkoutApiFactory)
        val bookingRemoteSourceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, BookingRemoteSource::class, null, DefinitionFactory(17), Kind.Singleton, emptyList()))
        module.indexPrimaryType(bookingRemoteSourceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(bookingRemoteSourceFactory)
        val bookingApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, BookingApi::class, null, ModuleDefinition(18), Kind.Singleton, emptyList()))
        module.indexPrimaryType(bookingApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(bookingApiFactory)
        val branchRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, BranchRepository::class, null, ModuleDefinition(15), Kind.Singleton, emptyList()))
        module.indexPrimaryType(branchRepositoryFactory)
        if (createdAtStart) module.prepareForCreationAtStart(branchRepositoryFactory)
        val bookingRatingRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, BookingRatingRepository::class, null, KoinDefinitionFactory(14), Kind.Singleton, emptyList()))
        module.indexPrimaryType(bookingRatingRepositoryFactory)
        if (createdAtStart) module.prepareForCreationAtStart(bookingRatingRepositoryFactory)
        val loyaltyApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, LoyaltyApi::class, null, ServiceDefinition(14), Kind.Singleton, emptyList()))
        module.indexPrimaryType(loyaltyApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(loyaltyApiFactory)
        val extensionBranchApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ExtensionBranchApi::class, null, DefinitionDispatcher(13), Kind.Singleton, emptyList()))
        module.indexPrimaryType(extensionBranchApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(extensionBranchApiFactory)
        val extensionApiFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ExtensionApi::class, null, DefinitionFactory(15), Kind.Singleton, emptyList()))
        module.indexPrimaryType(extensionApiFactory)
        if (createdAtStart) module.prepareForCreationAtStart(extensionApiFactory)
        // PaymentsInteractor is a factory, so each injection gets a fresh instance. Like
        // ConfigDefaults in id 17, it is indexed but never queued for eager creation.
        val paymentsInteractorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, PaymentsInteractor::class, null, ModuleDefinition(16), Kind.Factory, emptyList()))
        module.indexPrimaryType(paymentsInteractorFactory)
        Unit
    }
    else -> {
        // Every id without a branch of its own lands here and expects a boxed Byte. An Int
        // argument throws ClassCastException even when its value would fit in a byte.
        val value = arg as Byte
        // %02x gives two lowercase hex digits, zero-padded. The Java formatter treats a negative
        // Byte as unsigned, so 10 becomes "0a" and -1 becomes "ff".
        String.format("%02x", value)
    }
}
    }
