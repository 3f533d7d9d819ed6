/*
 * Packs several unrelated one-argument operations into a single function object, with the integer
 * given at construction choosing which one every call runs. The branches set navigation pop-up
 * options, read a navigation controller kept in a view tag, mark Compose semantics for test
 * lookup, add filler rows to a lazy list, print a byte as hex, and register view-model factories
 * on a Koin module. Each branch casts the untyped input to the type it expects and returns Any?,
 * using Unit where only side effects matter. Registration goes through the private helper, which
 * touches Koin internals and so needs the file-level opt-in and visibility suppression.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.di2.DefinitionDispatcher
import app.di2.DefinitionFactory
import app.di2.ModuleDefinition
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.location.KoinDefinitionFactory
import com.solvofen.lumiapp.common.location.ServiceDefinition
import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel
import com.solvofen.lumiapp.common.presentation.timepicker.TimePickerViewModel
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.HomeViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.CameraViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyViewModel
import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsViewModel
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel2
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.PaymentLoyaltyViewModel
import com.solvofen.lumiapp.home.details.ui.CarDetailsViewModel
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel
import com.solvofen.lumiapp.home.details.ui.RentalPoliciesViewModel
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import com.solvofen.lumiapp.home.listing.ui.CarListViewModel
import com.solvofen.lumiapp.home.listing.ui.ListingCarouselComposables
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import com.solvofen.lumiapp.home.offers.OffersViewModel
import com.solvofen.lumiapp.home.partners.CompanyDetailsFormViewModel
import com.solvofen.lumiapp.home.partners.PartnersViewModel
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailViewModel
import com.solvofen.lumiapp.home.profile.ProfileViewModel
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountViewModel
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel
import com.solvofen.lumiapp.home.search.BranchesViewModel
import com.solvofen.lumiapp.home.search.SearchViewModel
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffChargesViewModel
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffViewModel
import com.solvofen.lumiapp.home.search.marketing.MarketingPermissionViewModel
import com.solvofen.lumiapp.login.EmailRegisterLoginViewModel
import com.solvofen.lumiapp.login.LoginViewModel
import com.solvofen.lumiapp.login.RegisterLoginViewModel
import com.solvofen.lumiapp.login.RegisterViewModel
import com.solvofen.lumiapp.login.UpdateProfileViewModel
import com.solvofen.lumiapp.login.VerifyViewModel
import com.solvofen.lumiapp.splash.SplashViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
/* set aside (README, "Set-aside dispatch kinds")
import kotlinx.coroutines.B_2
*/
import org.koin.core.module.Module
/* set aside (README, "Set-aside dispatch kinds")
import navgraph.GraphNodes
*/
import org.koin.core.registry.ScopeRegistry
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
/* set aside (README, "Set-aside dispatch kinds")
import util.Formatting
*/
import java.lang.ref.WeakReference
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

/**
 * Opting in here covers the testTagsAsResourceId property set in selector 4, which Compose marks
 * as experimental.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class MultiLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * The selector never changes after construction, so one instance always runs the same branch.
     * Input of the wrong type, or null where a branch casts to a non-null type, makes the cast
     * throw before any work is done; selectors other than 0, 2, 4, 5, 6, 7, 8 and 10 all fall to
     * the final branch.
     */
    override fun invoke(input: Any?): Any? = when (selector) {
        // With inclusive set, popping up to the target destination also removes that destination
        // itself from the back stack, not just the entries above it.
        0 -> {
            (input as PopUpToBuilder).inclusive = true
            // Every branch must give a value because the when is the function's result, so
            // side-effect branches end with Unit.
            Unit
        }
        /* set aside (README, "Set-aside dispatch kinds")
        1 -> {
            val node = input as Destination
            // Only a graph has a start node to resolve, so any plain destination yields null.
            if (node is DestinationGraph) {
                val nodes: GraphNodes = node.nodes
                nodes.findNode(nodes.startId)
            } else {
                null
            }
        }
        */
        2 -> {
            // A tag holding a weak reference yields null once the controller has been collected,
            // and a missing tag or one of any other type also gives null rather than throwing.
            val view = input as View
            // The controller is stored in the view's tags, either directly or weakly referenced
            when (val tag = view.getTag(2131362516)) {
                is WeakReference<*> -> tag.get() as NavController?
                is NavController -> tag
                else -> null
            }
        }
        /* set aside (README, "Set-aside dispatch kinds")
        3 -> {
            val detailed = input as CarGroupDetailed
            // A missing car group or model year leaves this empty, so the result then starts with
            // "_". For example, year "2023" gives "2023_" followed by the formatted discount and
            // "%".
            val modelYear = detailed.carGroup?.modelYear ?: ""
            // This is null when there is no online promotion or no discount in it. Any fraction is
            // truncated, so 15.7 becomes 15 before formatting.
            val discount: Int? = detailed.defaultPromo(PromotionType.ONLINE)?.promotionSummary?.discount?.toInt()
            modelYear + "_" + Formatting.formatNumber(discount) + "%"
        }
        */
        4 -> {
            // Setting this flag exposes the test tags of this node and its descendants as resource
            // ids, so UI Automator-style tools can find the bar by the tag set below.
            val receiver = input as SemanticsPropertyReceiver
            receiver.testTagsAsResourceId = true
            receiver.testTag = "bottomNavBar"
            Unit
        }
        5 -> {
            val scope = input as LazyListScope
            // Seven items are appended with identical content and no keys, so they are told apart
            // only by position; with three items already in the scope they take indices 3 to 9.
            repeat(7) {
                scope.item(content = ListingCarouselComposables.dividerItemContent)
            }
            Unit
        }
        6 -> {
            // Only the type check happens here: a non-Order input throws and any Order yields
            // Unit.
            input as Order
            Unit
        }
        7 -> {
            // The module is filled in place and the branch returns Unit, so callers see the
            // registrations only through the module they passed in.
            val module = input as Module
            // Each call pairs a view-model class, used as the lookup key, with a definition object
            // that Koin runs to build the instance, so that object must produce an instance of the
            // class beside it.
            registerFactory(module, SplashViewModel::class, ServiceDefinition(20))
            registerFactory(module, HomeViewModel::class, DefinitionFactory(19))
            registerFactory(module, RegisterLoginViewModel::class, KoinDefinitionFactory(20))
            registerFactory(module, VerifyViewModel::class, DefinitionDispatcher(22))
            registerFactory(module, RegisterViewModel::class, ModuleDefinition(27))
            registerFactory(module, UpdateProfileViewModel::class, ServiceDefinition(26))
            registerFactory(module, ProfileViewModel::class, DefinitionDispatcher(25))
            registerFactory(module, LoginViewModel::class, DefinitionFactory(27))
            registerFactory(module, EmailRegisterLoginViewModel::class, KoinDefinitionFactory(26))
            registerFactory(module, CountrySelectViewModel::class, ServiceDefinition(27))
            registerFactory(module, BranchesViewModel::class, DefinitionDispatcher(21))
            registerFactory(module, SearchViewModel::class, DefinitionFactory(25))
            registerFactory(module, CarListingViewModel::class, ModuleDefinition(28))
            registerFactory(module, CarListViewModel::class, KoinDefinitionFactory(27))
            registerFactory(module, TimePickerViewModel::class, ServiceDefinition(28))
            registerFactory(module, CarDetailsViewModel::class, DefinitionDispatcher(26))
            registerFactory(module, DriverInfoViewModel::class, DefinitionFactory(28))
            registerFactory(module, PaymentSelectionViewModel::class, ModuleDefinition(29))
            registerFactory(module, BookingConfirmationViewModel::class, ServiceDefinition(18))
            registerFactory(module, DriverDocumentsViewModel::class, DefinitionDispatcher(17))
            registerFactory(module, MyBookingViewModel::class, ModuleDefinition(20))
            registerFactory(module, BookingSummaryViewModel::class, KoinDefinitionFactory(18))
            registerFactory(module, CameraViewModel::class, ServiceDefinition(19))
            registerFactory(module, UploadDocumentViewModel::class, DefinitionDispatcher(18))
            registerFactory(module, BookingCancellationViewModel::class, DefinitionFactory(20))
            registerFactory(module, BookingCancellationReasonViewModel::class, ModuleDefinition(21))
            registerFactory(module, BookingCancellationConfirmationViewModel::class, KoinDefinitionFactory(19))
            registerFactory(module, ExtraKmPolicyViewModel::class, DefinitionDispatcher(19))
            registerFactory(module, PromoCodesListingViewModel::class, DefinitionFactory(21))
            registerFactory(module, OffersViewModel::class, ModuleDefinition(22))
            registerFactory(module, DriverInfoSummaryViewModel::class, ServiceDefinition(21))
            registerFactory(module, DriverDocumentsInfoViewModel::class, DefinitionDispatcher(20))
            registerFactory(module, RentalPoliciesViewModel::class, DefinitionFactory(22))
            registerFactory(module, BookingSummaryViewModel2::class, ModuleDefinition(23))
            registerFactory(module, ExtendBookingViewModel::class, KoinDefinitionFactory(21))
            registerFactory(module, ExtensionSummaryViewModel::class, ServiceDefinition(22))
            registerFactory(module, PayByCardViewModel::class, DefinitionFactory(23))
            registerFactory(module, ExtendedBookingHistoryViewModel::class, ModuleDefinition(24))
            registerFactory(module, AppViewModel::class, KoinDefinitionFactory(22))
            registerFactory(module, ReplaceCardViewModel::class, ServiceDefinition(23))
            registerFactory(module, ManagePaymentViewModel::class, DefinitionFactory(24))
            registerFactory(module, PaymentLoyaltyViewModel::class, ModuleDefinition(25))
            registerFactory(module, DeleteAccountViewModel::class, KoinDefinitionFactory(23))
            registerFactory(module, PartnersViewModel::class, ServiceDefinition(24))
            registerFactory(module, CompanyDetailsFormViewModel::class, DefinitionDispatcher(23))
            registerFactory(module, SpotlightPartnersViewModel::class, ModuleDefinition(26))
            registerFactory(module, MarketingPermissionViewModel::class, KoinDefinitionFactory(24))
            registerFactory(module, VerifyWorkEmailViewModel::class, ServiceDefinition(25))
            registerFactory(module, ValidateWorkEmailViewModel::class, DefinitionDispatcher(24))
            registerFactory(module, DropOffViewModel::class, KoinDefinitionFactory(25))
            registerFactory(module, DropOffChargesViewModel::class, DefinitionFactory(26))
            Unit
        }
        // Negative bytes are formatted as their unsigned value, so 10 gives "0a" and -1 gives
        // "ff"; the result is always two lowercase hex digits.
        8 -> "%02x".format(input as Byte)
        /* set aside (README, "Set-aside dispatch kinds")
        // The safe cast returns null for any element that is not a B_2. The outer cast still
        // throws if the input is not a coroutine context element.
        9 -> (input as CoroutineContext.Element) as? B_2
        */
        10 -> {
            // As in selector 6, this branch checks the input type and returns Unit without reading
            // the builder.
            input as ClassSerialDescriptorBuilder
            Unit
        }
        else -> {
            // The generic element type is erased, so this cast checks only that the input is a
            // List; any list, empty or not, gives null.
            input as List<*>
            null
        }
    }

    // Registers a factory definition for the given type in the root scope
    private fun registerFactory(module: Module, type: KClass<*>, definition: Any) {
        // The null qualifier means the bean is resolved by class alone, Kind.Factory makes Koin
        // create a fresh instance on every request, and the empty secondary-type list means a
        // request for a supertype or interface will not find it. The cast to Definition<Any> is
        // checked at runtime only as a two-argument function, so any other object throws here.
        val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, type, null, definition as Definition<Any>, Kind.Factory, emptyList())
        // Indexing under the primary type is what makes the factory resolvable once the module is
        // loaded; indexPrimaryType is internal to the module class, which the suppressed
        // visibility checks at the top of the file allow.
        module.indexPrimaryType(FactoryInstanceFactory(beanDefinition))
    }
}
