package app.lambdas

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
/* set aside (README, "Set-aside dispatch kinds")
import androidx.compose.runtime.internal.ComposableLambdaImpl
*/
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
/* set aside (README, "Set-aside dispatch kinds")
import app.data.AnalyticsSink
*/
import app.databinding.DriverInfoBinding
import app.datamap.DataMapBuilder
/* set aside (README, "Set-aside dispatch kinds")
import app.geometry.Offsets
import app.gesture.OffsetState
*/
import app.network.LocationResult2
/* set aside (README, "Set-aside dispatch kinds")
import app.savedstate.BundleReader
import app.serialization.SerializableMap
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.internal.EmptyHolder
*/
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.location.LocationViewModel
import com.solvofen.lumiapp.common.presentation.shared.AppSearchView
import com.solvofen.lumiapp.common.presentation.timepicker.LumiTimePicker
import com.solvofen.lumiapp.common.presentation.timepicker.SelectionUpdater
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.City
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.details.ui.carBriefItemKeyLambda
import com.solvofen.lumiapp.home.details.ui.carBriefItemLambda3
import com.solvofen.lumiapp.home.details.ui.carBriefItemLambda4
import com.solvofen.lumiapp.home.details.ui.similarCarsItemKeyLambda
import com.solvofen.lumiapp.home.details.ui.similarCarsItemLambda3
import com.solvofen.lumiapp.home.details.ui.similarCarsItemLambda4
*/
import com.solvofen.lumiapp.home.feedback.FeedbackBottomSheetFragment
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.home.search.BranchesViewModel
import kotlin.jvm.internal.Ref
/* set aside (README, "Set-aside dispatch kinds")
import unit.density.Density
import unit.density.DensityOffset
*/

// Runs one of several lambda bodies, selected by kind, on the captured value.
class SwitchLambda2(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 17 runs the last branch. Each branch casts arg and captured to its
        // own types and throws ClassCastException on a mismatch.
        return when (this.kind) {
            /* set aside (README, "Set-aside dispatch kinds")
            0 -> {
                val key = arg as String
                val ref = captured as Ref.ObjectRef<Bundle?>
                ref.element?.let {
                    // Returns true when the bundle reference is still null or the key is absent,
                    // so a missing bundle counts as every key missing.
                    return@let !BundleReader.contains(it, key)
                } ?: true
            }
            1 -> {
                val key = arg as String
                val navArgs = captured as NavArgs
                key !in navArgs.keys()
            }
            */
            2 -> {
                val paramMapBuilder = arg as DataMapBuilder
                paramMapBuilder.set(captured as String, "uid")
                Unit
            }
            3 -> {
                val result = arg as LocationResult2<Location>
                (captured as LocationViewModel).locations.setValue(result)
                Unit
            }
            4 -> {
                arg as View
                val appSearchView = captured as AppSearchView
                // The text is cleared before the listener runs, so the listener sees an empty
                // field.
                appSearchView.binding.mSearchInput.setText("")
                appSearchView.onClearClickListener?.invoke()
                Unit
            }
            5 -> {
                val value = arg as Int
                val lumiTimePicker = captured as LumiTimePicker
                // The selection update runs later from the view's message queue, not during this
                // call. The binding must be non-null here or this throws.
                lumiTimePicker.binding!!.timeOptionsRV.post(
                    SelectionUpdater(lumiTimePicker, value)
                )
                Unit
            }
            6 -> {
                val comment = arg as String?
                val viewModel = (captured as BookingConfirmationFragment).viewModel
                val orderId = (viewModel.order.value as Order?)?.displayId
                // No event is sent when there is no order or it has no displayId. A null comment
                // is sent as an empty string.
                if (orderId != null) {
                    viewModel.analytics.track(
                        Event(
                            "submitted_feedback",
                            hashMapOf(
                                "screen_name" to "booking_confirmation",
                                "comment_value" to (comment ?: ""),
                                "reservation_number" to orderId
                            )
                        )
                    )
                }
                Unit
            }
            7 -> {
                arg as String
                val fragment = captured as DriverInfoFragment
                val binding = fragment.binding!! as DriverInfoBinding
                // Any text change clears the phone error, whatever the new text is.
                binding.phoneInput.setError(null)
                Unit
            }
            8 -> {
                val loading = arg as Boolean
                (captured as PayByCardViewModel).mutableLoading.value = loading
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            9 -> {
                val scope = arg as LazyListScope
                // Null features count as an empty list, which gives zero items.
                val features = (captured as CarGroupBasic).features ?: emptyList()
                scope.items(
                    features.size,
                    null,
                    carBriefItemLambda3(carBriefItemKeyLambda, features),
                    ComposableLambdaImpl(
                        -632812321,
                        carBriefItemLambda4(features),
                        true
                    )
                )
                Unit
            }
            10 -> {
                val scope = arg as LazyListScope
                val list = captured as List<*>
                scope.items(
                    list.size,
                    null,
                    similarCarsItemLambda3(similarCarsItemKeyLambda, list),
                    ComposableLambdaImpl(
                        -632812321,
                        similarCarsItemLambda4(list),
                        true
                    )
                )
                Unit
            }
            */
            11 -> {
                val value = arg as TextFieldValue
                val viewModel: MyBookingViewModel = (captured as FeedbackBottomSheetFragment).viewModel
                // Only the text is kept; selection and composition are dropped.
                viewModel.feedbackText = value.text
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            12 -> {
                arg as Density
                val offsetState = captured as OffsetState
                // The first packed value is always 0. The second is offsetY truncated toward zero,
                // so 12.7 gives 12 and -3.9 gives -3.
                DensityOffset(
                    Offsets.packInts(
                        0,
                        offsetState.offsetY.toInt()
                    )
                )
            }
            */
            13 -> {
                val scope = arg as GraphicsLayerScope
                val state = captured as State<*>
                // The state value must be a Number; any numeric type becomes the float alpha.
                scope.alpha = (state.value as Number).toFloat()
                Unit
            }
            14 -> {
                arg as KeyboardActionScope
                val keyboardController = captured as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                Unit
            }
            15 -> {
                val city = arg as City
                val viewModel: BranchesViewModel = (captured as BranchesFragment).viewModel
                // Set to true even when this tap clears the city.
                viewModel.branchSelectedState.cityClicked = true
                val selectedCityId = viewModel.selectedCityId
                val value = selectedCityId.value as Int?
                selectedCityId.value =
                    if ((value == null || value != city.id)) city.id else null
                Unit
            }
            /* set aside (README, "Set-aside dispatch kinds")
            16 -> {
                val map = arg as HashMap<String, String>
                (captured as AnalyticsSink).send(map)
                Unit
            }
            17 -> {
                val builder = arg as SerialDescriptorBuilder
                // Adds one descriptor element per serializer entry, in the map's iteration order.
                for ((name, serializer) in (captured as SerializableMap).serializers.entries) {
                    SerialDescriptorBuilder.element(builder, name, serializer.descriptor)
                }
                Unit
            }
            else -> {
                val builder = arg as SerialDescriptorBuilder
                builder.annotations = (captured as EmptyHolder).annotations
                Unit
            }
            */
            else -> error("kind $kind is not in the build yet")
        }
    }
}
