/*
 * Maps an integer kind to one small function body, so one class can stand in for many unrelated
 * one-argument lambdas: navigation helpers, a serial descriptor builder, Compose semantics
 * setters, model field readers and Koin module registrations. The kind is fixed at construction,
 * and each call casts its argument to the type its branch expects, so a mismatched argument throws
 * ClassCastException. Branches that only mutate their argument return Unit, and the rest return a
 * value read from it. Any kind without its own branch falls through to reading a CarAddOn's
 * analytics name, including negative numbers.
 */
package app.lambdas

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import android.view.View
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/* set aside (README, "Set-aside dispatch kinds")
import app.common.CommonFunction
import app.common.CommonLambda
*/
import app.di2.DefinitionDispatcher
import app.di2.DefinitionFactory
import app.di2.ModuleDefinition
import app.network.ApiErrorLogger
import app.network.AuthHeaderInterceptor
import app.network.ErrorLoggingInterceptor
/* set aside (README, "Set-aside dispatch kinds")
import app.shared.SharedLambda
import app.util.UtilLambda
*/
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.deserializer.BookingsDeserializer
import com.solvofen.lumiapp.common.di.CoroutineScopes
import com.solvofen.lumiapp.common.location.KoinDefinitionFactory
import com.solvofen.lumiapp.common.location.ServiceDefinition
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.addonAnalyticsName
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Needed because kind 11 sets testTagsAsResourceId, which is marked as an experimental Compose UI
 * API.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ModuleLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * The Definition casts in kinds 15 and 16 cannot be checked at runtime because of type
     * erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val anim = p1 as AnimBuilder
            // Both animations become zero, and ComposeLambda copies these values onto its
            // navigation options, so changing them changes every transition built there.
            anim.enter = 0
            anim.exit = 0
            Unit
        }

        // Yields null for a root destination.
        1 -> (p1 as NavDestination).parent
        // A safe cast, so a parent that is a ViewParent but not a View, as at the root of a
        // hierarchy, gives null instead of throwing.
        2 -> (p1 as View).parent as? View
        3 -> (p1 as NavDestination).id
        4 -> {
            val destination = p1 as NavDestination
            // Returns the parent only when this destination is its start destination. For example,
            // a parent with start id 7 and a destination with id 7 gives the parent, id 8 gives
            // null, and a destination with no parent gives null.
            destination.parent?.takeIf {
                it.startDestinationId == destination.id
            }
        }

        /* set aside (README, "Set-aside dispatch kinds")
        5 -> (p1 as NEntryHolder).entry
        */
        6 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Elements are indexed in call order, so optOutActivities is index 0 and
            // isShowInAppInNewActivityEnabled is index 1. Reordering the calls changes the indices
            // that an encoder or decoder using this descriptor sees. The final false marks each
            // element as required.
            builder.element(
                "optOutActivities",
                ListSerializer(String.serializer()).descriptor,
                emptyList(),
                false
            )
            builder.element(
                "isShowInAppInNewActivityEnabled",
                Boolean.serializer().descriptor,
                emptyList(),
                false
            )
            Unit
        }

        // Falls back to empty when carGroup or its modelYear is null.
        7 -> (p1 as CarGroupDetailed).carGroup?.modelYear.orEmpty()
        8 -> (p1 as CarAddOn).id.toString()
        // Sets the fixed test tag tabBookings so UI tests can find this node.
        9 -> {
            (p1 as SemanticsPropertyReceiver).testTag = "tabBookings"
            Unit
        }

        10 -> p1 as Int
        // With this flag on, test tags are exposed as view resource ids, so tools outside Compose
        // testing can find them.
        11 -> {
            (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }

        12 -> {
            p1 as Order
            Unit
        }

        13 -> {
            p1 as Order
            Unit
        }

        // The cast is to a non-null CharSequence, so a null flow value throws instead of being
        // returned.
        14 -> (p1 as StateFlow<*>).value as CharSequence
        15 -> {
            val module = p1 as Module
            // Every binding here is a single except CertificatePinner, which is a factory, so each
            // resolution gets a new pinner while the client, Retrofit and interceptors are shared.
            // Each definition comes from a dispatcher class selected by its number, so changing a
            // number changes what gets built.
            module.single<BookingsDeserializer>(
                definition = DefinitionFactory(3) as Definition<BookingsDeserializer>
            )
            module.single<Gson>(
                definition = ModuleDefinition(5) as Definition<Gson>
            )
            module.single<AuthHeaderInterceptor>(
                definition = KoinDefinitionFactory(2) as Definition<AuthHeaderInterceptor>
            )
            module.single<Converter.Factory>(
                definition = ServiceDefinition(2) as Definition<Converter.Factory>
            )
            module.single<HttpLoggingInterceptor>(
                definition = DefinitionDispatcher(3) as Definition<HttpLoggingInterceptor>
            )
            module.single<ApiErrorLogger>(
                definition = DefinitionFactory(4) as Definition<ApiErrorLogger>
            )
            module.single<ErrorLoggingInterceptor>(
                definition = KoinDefinitionFactory(3) as Definition<ErrorLoggingInterceptor>
            )
            module.factory<CertificatePinner>(
                definition = ServiceDefinition(3) as Definition<CertificatePinner>
            )
            module.single<OkHttpClient>(
                definition = DefinitionDispatcher(4) as Definition<OkHttpClient>
            )
            module.single<Retrofit>(
                definition = DefinitionFactory(5) as Definition<Retrofit>
            )
            Unit
        }

        16 -> {
            val module = p1 as Module
            module.single<AnalyticsFlows>(
                definition = ModuleDefinition(14) as Definition<AnalyticsFlows>
            )
            // The AnalyticsScope qualifier keeps this scope apart from any unqualified
            // CoroutineScope binding, and lookups must pass the same qualifier.
            module.single<CoroutineScope>(
                named(CoroutineScopes.AnalyticsScope),
                definition = ServiceDefinition(13) as Definition<CoroutineScope>
            )
            // The type argument is erased, so this binding is keyed by List alone and shares that
            // key with any other unqualified List binding.
            module.single<List<*>>(
                definition = DefinitionDispatcher(12) as Definition<List<*>>
            )
            Unit
        }

        /* set aside (README, "Set-aside dispatch kinds")
        // A safe cast: any other context element yields null instead of throwing.
        17 -> (p1 as CoroutineContext.Element) as? kotlinx.coroutines.e0_2
        18 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Element order sets the descriptor indices, and the names are the serial names of the
            // five JSON element kinds.
            builder.element("JsonPrimitive", oa.n_2(SharedLambda(7)))
            builder.element("JsonNull", oa.n_2(CommonLambda(26)))
            builder.element("JsonLiteral", oa.n_2(CommonFunction(24)))
            builder.element("JsonObject", oa.n_2(oa.l_2(0)))
            builder.element("JsonArray", oa.n_2(UtilLambda(2)))
            Unit
        }
        */

        else -> (p1 as CarAddOn).addonAnalyticsName()
    }
}
