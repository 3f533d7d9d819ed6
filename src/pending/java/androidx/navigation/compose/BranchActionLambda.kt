/*
 * Packs six unrelated callbacks into one function class: branch chooses which one runs, and target
 * and extra hold its captured values. These are cast on each call to the types the chosen branch
 * expects, so a mismatched pairing throws ClassCastException when invoked. Branches 1 to 4 react
 * to a UiResult by updating a view model and sending analytics or effects, branch 0 builds an I_2,
 * and any other number draws a link underline.
 */
package androidx.navigation.compose

import androidx.compose.runtime.B_2
import androidx.compose.runtime.F0_2
import com.solvofen.lumiapp.common.analytics.DocumentsInfoSubmitted
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isSuccess
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.designsystem.component.TextLinkType
import com.solvofen.lumiapp.home.booking.ui.BookingAction2
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingFlowAction
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import com.solvofen.lumiapp.home.extension.dateselection.DateSelectionConfig
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.extension.dateselection.ExtensionLimitState
import com.solvofen.lumiapp.home.extension.dateselection.LoadingState
import app.ui.components.TextLinkKt
import geometry.Offsets
import geometry.SizeValues
import geometry.Sizes
import graphics.DrawScope
import app.runtime.SharedHelpers
import logging.ErrorLogger
import java.util.Date

class BranchActionLambda(
    val branch: Int,
    val target: Any,
    val extra: Any
) : (Any) -> Any {

    /**
     * Fixes branch to 5, which matches none of 0 to 4 and so reaches the drawing branch, with the
     * animated state as target and the link type as extra.
     */
    constructor(type: TextLinkType, targetVal: F0_2) : this(5, targetVal, type)

    // The branch number selects which captured callback this instance runs.
    override fun invoke(p1: Any): Any {
        return when (branch) {
            0 -> {
                // The cast only checks the argument type; the value itself is not used.
                p1 as B_2
                val topTotalCanvasHeightPx = target as F0_2
                val html = extra as e_2
                I_2(0, topTotalCanvasHeightPx, html)
            }
            1 -> {
                val result = p1 as UiResult
                // Results other than Success leave selectedCountry unchanged.
                if (result is UiResult.Success) {
                    val model = target as CountrySelectViewModel
                    // Falls back to the first country when no code matches.
                    val initialCountry = (result.data as Iterable<*>).find { (it as Country).code == extra as Int? } as Country?
                        ?: kotlin.collections.A_2.L(result.data as List<*>) as Country?
                    model.selectedCountry.value = initialCountry
                }
                Unit
            }
            2 -> {
                val result = p1 as UiResult
                val model = target as BookingConfirmationViewModel
                val reservationNumber = extra as String?
                if (isSuccess(result)) {
                    model.analytics.sendEvent(
                        Event(
                            "flight_code_added",
                            hashMapOf(
                                "screen_name" to (if (model.sourceFlow.value == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"),
                                "reservation_number" to (reservationNumber ?: "")
                            )
                        )
                    )
                    model.sendEffect(BookingAction2.DismissAction.instance)
                } else if (result is UiResult.Failure) {
                    val throwable = result.throwable
                    model.analytics.sendEvent(
                        Event(
                            "flight_code_added_error",
                            hashMapOf(
                                "screen_name" to (if (model.sourceFlow.value == BookingConfirmationSource.MyBookings) "my_bookings" else "booking_confirmation"),
                                "reservation_number" to (reservationNumber ?: ""),
                                "error_code" to ((throwable as? ServerError)?.code ?: "")
                            )
                        )
                    )
                    model.sendEffect(UiResult2.Error(throwable))
                }
                Unit
            }
            3 -> {
                val result = p1 as UiResult
                val model = target as DriverDocumentsInfoViewModel
                // Analytics are tracked from the captured uiState before the summary action is
                // sent with model.loaded. Failure is logged and shown instead, and other results
                // are ignored.
                if (result is UiResult.Success) {
                    val uiState = extra as DriverDocumentsInfoState
                    model.documentsAnalyticsUseCase.trackDocumentsInfoSubmitted(
                        uiState,
                        DocumentsInfoSubmitted.EVENT_NAME.DOCUMENTS_INFO_SUBMITTED
                    )
                    model.sendAction(BookingFlowAction.DriverInfoSummaryAction(model.loaded))
                } else if (result is UiResult.Failure) {
                    ErrorLogger.log(result.throwable)
                    model.sendEffect(UiResult2.Error(result.throwable))
                }
                Unit
            }
            4 -> {
                val result = p1 as UiResult
                val model = target as ExtendBookingViewModel
                // Both Success and Failure reset loadingState to None, but only Success replaces
                // navigator, using extra as the current end date and the result data as the
                // branch.
                if (result is UiResult.Success) {
                    val branch = result.data as Branch
                    // maxDate is null when the inner state value is null, so the config then gets
                    // a null maxDate.
                    val maxDate = ((model.extensionLimitState.value as kotlinx.coroutines.flow.w_2).value as ExtensionLimitState?)?.maxExtensionDate
                    val selectedDate = extra as Date
                    model.navigator = DateSelectionConfig(
                        currentEndDate = selectedDate,
                        branch = branch,
                        maxDate = maxDate
                    )
                    model.loadingState.value = LoadingState.None
                } else if (result is UiResult.Failure) {
                    model.loadingState.value = LoadingState.None
                }
                Unit
            }
            else -> {
                // Draws an underline centred horizontally, its half-length scaled by the animated fraction.
                val scope = p1 as DrawScope
                val strokeWidth = scope.toPx(TextLinkKt.DefaultAlpha)
                val centerX = Offsets.x(Sizes.center(scope.size()))
                // Example: a 200px wide area gives centerX 100, and a fraction of 0.5 gives
                // clipXOffset 50, so the line runs from x 50 to 150. A fraction of 0 gives a
                // zero-length line and 1 the full width.
                val clipXOffset = ((target as F0_2).value as Number).toFloat() * centerX
                // The line sits one stroke width above the bottom edge.
                val topY = SizeValues.height(scope.size()) - strokeWidth
                SharedHelpers.drawLineWithDefaults(
                    scope,
                    (extra as TextLinkType).getContentColor_0d7_KjU(),
                    io.realm.h_2.b(centerX - clipXOffset, topY),
                    io.realm.h_2.b(centerX + clipXOffset, topY),
                    strokeWidth,
                    0,
                    null,
                    496
                )
                Unit
            }
        }
    }
}
