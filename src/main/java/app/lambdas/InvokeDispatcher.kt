/*
 * Implements several unrelated one-argument callbacks as one Function1 class, where the caseIndex
 * fixed at construction picks which body each invoke runs. The bodies unwrap a Context, take a
 * pair's first element as a String, add four elements to a serial descriptor builder, register
 * location-related definitions into a Koin module, set a semantics test tag, fill a lazy row with
 * spacers, or read an order id. Other indices return Unit. An instance keeps no state besides
 * caseIndex, so calls can repeat in any order.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.semantics.testTag
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.config3.ConfigHolder
import app.di2.DefinitionDispatcher
import app.di2.DefinitionFactory
import app.di2.ModuleDefinition
/* set aside (README, "Set-aside dispatch kinds")
import app.layout.SizeScope
import app.layout.SizeSpec
*/
import app.location.LocationSource
import app.location.LocationFetcher
import app.payment.OrderRatingPair
import com.solvofen.lumiapp.common.location.KoinDefinitionFactory
import com.solvofen.lumiapp.common.location.LocationViewModel
import com.solvofen.lumiapp.common.location.LocationFragmentHolder
import com.solvofen.lumiapp.common.location.ServiceDefinition
import com.solvofen.lumiapp.home.listing.ui.SpacerItemComposables
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class InvokeDispatcher(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Any caseIndex without a branch here, such as 0, 3 or 7, skips the when and returns Unit from
    // the last line.
    when (caseIndex) {
      /* set aside (README, "Set-aside dispatch kinds")
      0 -> {
        return ViewModelInitializer()
      }
      */

      1 -> {
        // The cast throws when p1 is null or not a Context.
        val it: Context = p1 as Context
        // Unwraps only one level: a wrapper yields its base context, which may itself be a
        // wrapper, and any other Context yields null.
        return if (it is ContextWrapper)
          it.getBaseContext()
        else
          null
      }

      2 -> {
        val it: Pair<*, *> = p1 as Pair<*, *>
        // Throws unless the pair's first element is a non-null String; the second element is
        // ignored.
        return it.first as String
      }

      /* set aside (README, "Set-aside dispatch kinds")
      3 -> {
        val destination: DestinationRecord = p1 as DestinationRecord
        // Returns the parent only when its owner's id is the very same object as the target's id
        // (===, not equals); otherwise null, and null too when there is no parent.
        return destination.parent?.takeIf
            {
                    it.owner.id === destination.target.id}
      }
      */

      4 -> {
        val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
        val annotations: List<Annotation> = emptyList()
        val booleanDescriptor = Boolean.serializer().descriptor
        // Elements take indices in the order they are added, 0 to 3, so reordering these calls
        // changes the descriptor; each call passes false for isOptional and no annotations.
        builder.element("isCarrierTrackingEnabled",
            booleanDescriptor, annotations, false)
        builder.element("isDeviceAttributeTrackingEnabled",
            booleanDescriptor, annotations, false)
        builder.element("optOutActivities",
            ListSerializer(String.serializer()).descriptor, annotations, false)
        builder.element("screenNameTrackingConfig",
            booleanDescriptor, annotations, false)
        return Unit
      }

      5 -> {
        val module: Module = p1 as Module
        // All five definitions share the root scope qualifier and the same empty secondary type
        // list, so each is found only by its primary type.
        val qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes: List<KClass<*>> = emptyList()
        val viewModelDefinition =
            BeanDefinition(qualifier,
            LocationViewModel::class, null,
                DefinitionDispatcher(1), Kind.Factory, secondaryTypes)
        module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
        val sourceDefinition =
            BeanDefinition(qualifier,
            LocationSource::class, null,
                DefinitionFactory(1), Kind.Singleton, secondaryTypes)
        // Each singleton factory is kept in a variable because it is used twice: once to index it
        // and once for eager creation.
        val sourceFactory = SingleInstanceFactory(sourceDefinition)
        module.indexPrimaryType(sourceFactory)
        // Singletons are prepared for building at startup only when the module is created at
        // start; factory definitions never get this step.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(sourceFactory)
        }

        val fetcherDefinition =
            BeanDefinition(qualifier,
            LocationFetcher::class, null,
                ModuleDefinition(2), Kind.Singleton, secondaryTypes)
        val fetcherFactory = SingleInstanceFactory(fetcherDefinition)
        module.indexPrimaryType(fetcherFactory)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(fetcherFactory)
        }

        val configDefinition =
            BeanDefinition(qualifier,
            ConfigHolder::class, null,
                KoinDefinitionFactory(0), Kind.Factory, secondaryTypes)
        module.indexPrimaryType(FactoryInstanceFactory(configDefinition))
        val fragmentHolderDefinition =
            BeanDefinition(qualifier,
            LocationFragmentHolder::class, null,
                ServiceDefinition(0), Kind.Factory, secondaryTypes)
        module.indexPrimaryType(FactoryInstanceFactory(fragmentHolderDefinition))
        return Unit
      }

      6 -> {
        val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        // Lets UI tests find this node by the tag tabOffers.
        semantics.testTag = "tabOffers"
        return Unit
      }

      /* set aside (README, "Set-aside dispatch kinds")
      7 -> {
        val sizeScope: SizeScope = p1 as SizeScope
        // Each call appends another 10 by 10 spec, so repeated calls add duplicates.
        val item: SizeSpec = SizeSpec(10, 10)
        sizeScope.sizes.add(item)
        return Unit
      }
      */

      8 -> {
        return Unit
      }

      9 -> {
        val lazyRow: LazyListScope = p1 as LazyListScope
        var i: Int = 0
        val itemCount: Int = 6
        while (i < itemCount) {
          // Six items are added, with i running from 0 to 5, each with no key or content type and
          // the same spacer content.
          lazyRow.item(null, null,
              SpacerItemComposables.spacerItemContent)
          ++i
        }

        return Unit
      }

      10 -> {
        return Unit
      }

      11 -> {
        val orderRatingPair: OrderRatingPair = p1 as OrderRatingPair
        // A null order id gives 0, so callers always get a non-null value.
        return orderRatingPair.order.id ?: 0
      }

      12 -> {
        return Unit
      }
    }
    // Reached only when caseIndex matches no branch, since every branch returns.
    return Unit
  }
}
