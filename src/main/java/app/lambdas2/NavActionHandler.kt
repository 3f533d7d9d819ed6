@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas2

import androidx.navigation.NavDeepLink
/* set aside (README, "Set-aside dispatch kinds")
import app.lambdas.NavBackStackEntry
import app.lambdas.SwitchLambda2
import app.lambdas.BookingConfirmationEffect
*/
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
/* set aside (README, "Set-aside dispatch kinds")
import builtins.BuiltinSerializers
*/
import com.solvofen.lumiapp.LumiApplication
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.location.LocationDependencies
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.common.presentation.timepicker.ListItem as TimePickerItem
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.ReviewSteps
import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel
import com.solvofen.lumiapp.home.booking.ui.UploadState
import com.solvofen.lumiapp.home.booking.ui.UiNotice
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import com.solvofen.lumiapp.home.offers.OffersFragment
*/
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.search.BranchSearchArgs
*/
import com.solvofen.lumiapp.home.search.BranchSearchFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.datamap.DataMapBuilder
/* set aside (README, "Set-aside dispatch kinds")
import datepicker.DateSelectionDialog
import delegates.LazyDelegate
import descriptors.DescriptorKind
import descriptors.ElementDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptors
*/
import app.delegates.PrimaryProviders
import app.delegates.SecondaryProvider
import app.delegates.SingleProvider
import app.delegates.TripleProviders
/* set aside (README, "Set-aside dispatch kinds")
import app.config.CampaignState
*/
import androidx.compose.ui.geometry.Offset
import java.util.Date
import java.util.HashMap
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
/* set aside (README, "Set-aside dispatch kinds")
import mapping.SourceMapper
*/
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import androidx.compose.ui.unit.IntOffset
/* set aside (README, "Set-aside dispatch kinds")
import primitives.StringElementDescriptor
*/
import app.payment.SelectionState
/* set aside (README, "Set-aside dispatch kinds")
import serializers.SerializableMap
*/
import analytics.model.UserSession
/* set aside (README, "Set-aside dispatch kinds")
import app.data.AnalyticsSink
import summary.ExtensionSummaryState
import text.TextBuilders
import transform.AttributeTransformer
import units.PixelOffset
*/

/**
 * kind selects one of several unrelated callbacks, and target is cast to the type that branch
 * needs. Every kind above 17, and every negative kind, goes to the placement branch.
 */
class NavActionHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        val b1 = target
        when (kind) {
            /* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                val entry = o1 as NavBackStackEntry
                // True only when no entry with this id is registered yet.
                return !(b1 as BookingConfirmationArgs).entriesById.containsKey(entry.info.id)
            }
            */
            1 -> {
                val entry = o1 as String
                // True for names that are not among the link's argument keys.
                return !(b1 as NavDeepLink).argumentsNames.contains(entry)
            }
            /* set aside (README, "Set-aside dispatch kinds")
            2 -> {
                val builder = o1 as DataMapBuilder
                val event = b1 as CampaignState
                // put takes the value first and the key second.
                builder.put(event.name, "eventName")
                builder.put(event.attributes, "eventAttributes")
                builder.put(AttributeTransformer.transform(event.attributes), "eventAttributeTransformed")
                builder.put(event.isInteractive, "isInteractive")
                builder.put(JSONObject(event.dataPoint), "datapoint")
                return Unit
            }
            */
            /* set aside (README, "Set-aside dispatch kinds")
            3 -> {
                val builder = o1 as DataMapBuilder
                val event = b1 as UserSession
                builder.put(event.sessionId, "sessionId")
                builder.put(event.startTime, "startTime")
                val source = SourceMapper.toJson(event.source)
                    ?: return Unit
                builder.put(source, "source")
                return Unit
            }
            */
            4 -> {
                val bundle = o1 as Bundle
                // The saved bundle is restored into the new controller before the controller is
                // returned.
                val controller = NavHostController(b1 as Context).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator()) }
                controller.restoreState(bundle)
                return controller
            }
            5 -> {
                val builder = o1 as KoinApplication
                val koinApp = builder.koin
                koinApp.setupLogger(AndroidLogger(Level.NONE))
                builder.androidContext(b1 as LumiApplication)
                val list = listOf(
                    PrimaryProviders.firstDelegate,
                    PrimaryProviders.secondDelegate,
                    SecondaryProvider.delegate,
                    LocationDependencies.locationProvider,
                    TripleProviders.firstDelegate,
                    TripleProviders.secondDelegate,
                    TripleProviders.thirdDelegate,
                    SingleProvider.delegate
                )
                // KoinApplication keeps allowOverride private; startKoin's builder holds its default, true.
                val allowOverride = true
                val this_ = builder.koin
                val level2 = Level.INFO
                // The logger was set to Level.NONE above, so the timed path runs only if that
                // logger still reports INFO as enabled.
                if (this_.logger.isAt(level2)) {
                    val start = System.nanoTime()
                    // When allowOverride is true, module order matters: a later definition of the
                    // same type replaces an earlier one.
                    this_.loadModules(list, allowOverride, false)
                    // Elapsed nanoseconds divided by 1E06 give milliseconds as a Double, e.g.
                    // 2,500,000 ns gives 2.5 ms.
                    val (_, duration) = Pair(Unit, (System.nanoTime() - start) / 1E06)
                    val size = this_.instanceRegistry.size()
                    this_.logger.log(level2, "Started $size definitions in $duration ms")
                } else {
                    this_.loadModules(list, allowOverride, false)
                }
                return Unit
            }
            6 -> {
                val picker = b1 as LumiTimePicker
                val date = picker.adapter
                    ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
                // selectedPosition must be a valid index into items.
                val item = date.items[date.selectedIndex]
                val date2 = (item as? TimePickerItem.TimeItem)?.time
                // Only time rows carry a date. Picking any other row dismisses the dialog without
                // calling back.
                if (date2 != null) {
                    picker.onTimeSelected?.invoke(date2)
                }
                picker.dismiss()
                return Unit
            }
            7 -> {
                val settings = o1 as FirebaseRemoteConfigSettings.Builder
                settings.minimumFetchIntervalInSeconds = (b1 as FirebaseRemoteConfigs).minimumFetchInterval
                return Unit
            }
            8 -> {
                val (localCountry) = o1 as Pair<*, *>
                val code = (localCountry as Country).code
                    ?: return Unit
                val flow = (b1 as DriverInfoFragment).viewModel.driverDetails
                val driver = flow.value as Driver
                // The code must be numeric, because toInt throws NumberFormatException otherwise.
                flow.value = driver.copy(countryCode = code.toInt())
                return Unit
            }
            9 -> {
                val useGooglePlayDialog = o1 as Boolean
                val value = b1 as MutableState<ReviewSteps>
                val step = if (useGooglePlayDialog) {
                    ReviewSteps.GoogleReviewDialog
                } else {
                    ReviewSteps.ReviewInputDialog
                }
                value.value = step
                return Unit
            }
            10 -> {
                val it = o1 as UiResult<*>
                val viewModel = b1 as UploadDocumentViewModel
                when (it) {
                    is UiResult.Success<*> -> {
                        val analytics = viewModel.analytics
                        val bookingConfirmationSource = viewModel.navigationSource
                        val documentType = viewModel.documentType
                        val imageSource = viewModel.imageSource
                            ?: throw UninitializedPropertyAccessException("lateinit property imageSource has not been initialized")
                        // Both branches report the same screen names; the failure event also adds
                        // an "error" key.
                        val screenName = if (bookingConfirmationSource == BookingConfirmationSource.MyBookings) {
                            "my_bookings"
                        } else {
                            "booking_confirmation"
                        }
                        val parameters = hashMapOf<String, Any>("screen_name" to screenName, "document_type" to documentType.name, "source" to imageSource.name)
                        analytics.track(Event(name = "upload_successful", params = parameters))
                        viewModel.sendAction(UploadState.UploadDocument(it.data as ListResponse<Document>))
                    }
                    is UiResult.Failure -> {
                        val analytics2 = viewModel.analytics
                        val bookingConfirmationSource2 = viewModel.navigationSource
                        val documentType2 = viewModel.documentType
                        val imageSource2 = viewModel.imageSource
                            ?: throw UninitializedPropertyAccessException("lateinit property imageSource has not been initialized")
                        val it2 = it.throwable
                        // A server error reports its own code. Any other error reports its message
                        // prefixed with "local: ".
                        val error = when (it2) {
                            is ServerError -> it2.code
                            else -> "local: " + it2?.message
                        }
                        val screenName2 = if (bookingConfirmationSource2 == BookingConfirmationSource.MyBookings) {
                            "my_bookings"
                        } else {
                            "booking_confirmation"
                        }
                        val parameters2 = hashMapOf<String, Any>("screen_name" to screenName2, "document_type" to documentType2.name, "source" to imageSource2.name, "error" to error)
                        analytics2.track(Event(name = "upload_failed", params = parameters2))
                        viewModel.sendEffect(UiNotice.Error(it.throwable))
                    }
                    else -> {}
                }
                return Unit
            }
            11 -> {
                val point = b1 as Offset
                // x is fixed at 0 and only the vertical position carries over, with the fraction
                // dropped, e.g. y = 12.7 becomes 12.
                return IntOffset(0, point.y.toInt())
            }
            /* set aside (README, "Set-aside dispatch kinds")
            12 -> {
                val bundleArgs = o1 as Map<*, *>
                val viewModel = b1 as ExtensionSummaryViewModel
                val value = viewModel.selectionState.flow.value as SelectionState
                // A card selection runs the effect only when a card is set. With no selection, the
                // summary is updated only when its option exists and is enabled. Any other state
                // does nothing.
                if (value is SelectionState.CardSelected) {
                    if (value.selectedCard != null) {
                        viewModel.runAction(BookingConfirmationEffect(viewModel, 2, value, bundleArgs))
                    }
                } else if (value is SelectionState.NoSelection) {
                    val summary = (viewModel.summaryState.flow.value as UiResult).dataOrNull() as ExtensionSummaryState?
                    if (summary != null) {
                        val bundle = summary.option
                        if (bundle != null && bundle.isEnabled) {
                            viewModel.updateSummary(bundleArgs)
                        }
                    }
                }
                return Unit
            }
            */
            /* set aside (README, "Set-aside dispatch kinds")
            13 -> {
                val fragment = b1 as OffersFragment
                val spotlight = (fragment.viewModelDelegate as LazyDelegate).value as SpotlightPartnersViewModel
                // The flag keeps the view count from rising more than once per view model
                // instance.
                if (!spotlight.impressionCounted) {
                    val preferences = spotlight.repository.preferences
                    preferences.setViewCount(preferences.getViewCount() + 1)
                    spotlight.impressionCounted = true
                }
                return Unit
            }
            */
            14 -> {
                val branch = o1 as Branch
                val fragment = b1 as BranchSearchFragment
                fragment.viewModel.onBranchClick(fragment.args.otherSelectedCityId, branch)
                return Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            15 -> {
                val it3 = o1 as HashMap<*, *>
                (b1 as AnalyticsSink).send(it3)
                return Unit
            }
            */
            /* set aside (README, "Set-aside dispatch kinds")
            16 -> {
                val value = o1 as SerialDescriptorBuilder
                BuiltinSerializers.serializer(String.Companion)
                SerialDescriptorBuilder.element(value, "type", StringElementDescriptor.descriptor)
                val serializer = b1 as SerializableMap
                SerialDescriptorBuilder.element(
                    value,
                    "value",
                    SerialDescriptors.build(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        DescriptorKind.Contextual,
                        emptyArray<ElementDescriptor>(),
                        SwitchLambda2(serializer, 17)
                    )
                )
                // The serializer's annotations are copied onto the descriptor being built.
                value.annotations = serializer.annotations
                return Unit
            }
            */
            /* set aside (README, "Set-aside dispatch kinds")
            17 -> {
                val time = o1 as Long?
                (b1 as DateSelectionDialog).onDateSelected?.invoke(Date(time!!))
                return Unit
            }
            */
            else -> {
                val scope = o1 as Placeable.PlacementScope
                // Places the child at offset (0, 0) in its parent.
                with(scope) { (b1 as Placeable).place(0, 0) }
                return Unit
            }
        }
    }
}
