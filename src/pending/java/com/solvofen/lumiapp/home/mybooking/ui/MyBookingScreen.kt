package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.formatDayAndDateComma as formattedCustomDate
import com.solvofen.lumiapp.common.exts.formatTimeOfDay as formattedTime
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.dropOffDate
import com.solvofen.lumiapp.data.models.pickUpDate
import com.solvofen.lumiapp.data.models.DocumentsStatus
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.ActionButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import extensions.isTrue
import app.payment.OrderRatingPair
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun MyBookingScreen(viewModel: MyBookingViewModel, callbacks: MyBookingScreenCallbacks) {

    val myBookingUiResult by viewModel.myBookings.collectAsState()
    val unReadNotificationCount by viewModel.userLogged.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val isExtensionFeatureEnabled by viewModel.isExtendBookingFeatureEnabled.collectAsState()

    Scaffold() { paddings ->
        MyBookingScreenContent(callbacks, viewModel, loading, myBookingUiResult, isExtensionFeatureEnabled)
    }
}

@Composable
private fun MyBookingScreenContent(
    callbacks: MyBookingScreenCallbacks,
    viewModel: MyBookingViewModel,
    loading: Boolean,
    myBookingUiResult: UiResult<List<OrderRatingPair>>,
    isExtensionFeatureEnabled: Boolean
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Box(modifier = Modifier.background(Color.White)) {
            TitledScreen(
                stringResource(R.string.my_bookings),
                stringResource(R.string.all_bookings),
                Modifier
            )
        }
        // While loading, the loader replaces whatever result is held, so a stale list or error is
        // hidden until loading ends.
        if (loading) {
            LoadingIndicator()
        } else {
            when (myBookingUiResult) {
                is UiResult.Success -> {
                    // Null data and an empty list both land here, so a missing list shows the
                    // "book now" empty state rather than an error.
                    when (myBookingUiResult.data.isNullOrEmpty()) {
                        true -> {
                            EmptyState(modifier = Modifier.fillMaxSize(), onBookNowClick = {
                                callbacks.onBookNowClick()
                            })
                        }

                        false -> {
                            // orEmpty only satisfies the nullable type, because this branch runs
                            // only when data is non-null and non-empty.
                            BookingList(
                                list = myBookingUiResult.data.orEmpty(),
                                isExtensionFeatureEnabled,
                                viewModel,
                                callbacks
                            )
                        }
                    }
                }

                is UiResult.Failure -> {
                    // The server message is preferred, with the generic text as fallback. Retry
                    // asks the view model to refresh, which updates the state collected above.
                    ErrorScreen(modifier = Modifier.fillMaxSize(),
                        title = stringResource(R.string.something_went_wrong),
                        subtitle = myBookingUiResult.throwable.message
                            ?: stringResource(R.string.unable_to_load),
                        onRetryClick = { viewModel.refreshMyBooking() })
                }

                // With no result yet, only the title is drawn: no loader, list or error.
                else -> {}
            }

        }
    }
}

@Composable
fun TitledScreen(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, textAlign = TextAlign.Center, style = LocalAppTypography.current.heading5)
        HeightSpacer(Dimens.spacingS)
        Text(
            subtitle,
            color = AppColors.secondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun BookingList(
    list: List<OrderRatingPair>,
    isExtensionFeatureEnabled: Boolean,
    viewModel: MyBookingViewModel,
    callbacks: MyBookingScreenCallbacks
) {
    // Items sit flush; the visible gaps come from each item's spacingS padding.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        items(list) { item ->
            val order = item.order
            val status = order.localStatus
            // A booking without a display id shows an empty id rather than failing.
            val bookingId = order.displayId ?: ""

            val carTitle = order.carGroup.displayTitle()
            val carImage = order.carGroup.thumbnailOrFirstImage()
            val showSimilarCarsHint = order.carGroup.hasSimilarCars()
            val vehicle = order.vehicle

            val pickupTimeZone = order.pickupBranch.timeZone
            val dropOffTimeZone = order.dropOffBranch.timeZone

            // Branch the direction action points to, depending on the booking stage
            val redirectionBranch = when (status) {
                OrderLocalStatus.UPCOMING -> order.pickupBranch
                OrderLocalStatus.ONGOING -> order.dropOffBranch
                else -> null
            }
            // Matches the stages that have a redirection branch; every other status shows no time
            // icon.
            val isShowTimeIcon = status == OrderLocalStatus.UPCOMING || status == OrderLocalStatus.ONGOING

            val pickupBranch = order.pickupBranch
            val dropOffBranch = order.dropOffBranch
            val pickupDate = order.pickUpDate
            val dropOffDate = order.dropOffDate
            // Each date is formatted in its own branch's time zone, so a pickup and a drop-off in
            // different zones each show local time.
            val pickUpTimeFormat =
                "${formattedCustomDate(pickupTimeZone, pickupDate)}, ${formattedTime(pickupTimeZone, pickupDate)}"
            val dropOffTimeFormat =
                "${formattedCustomDate(dropOffTimeZone, dropOffDate)}, ${formattedTime(dropOffTimeZone, dropOffDate)}"

            // Joins the same two formatted values with " - ", giving "<pickup date>, <pickup time>
            // - <drop-off date>, <drop-off time>".
            val pickupDisplayText =
                "${formattedCustomDate(pickupTimeZone, pickupDate)}, ${formattedTime(pickupTimeZone, pickupDate)} - " +
                        "${formattedCustomDate(dropOffTimeZone, dropOffDate)}, ${formattedTime(dropOffTimeZone, dropOffDate)}"

            // A null driver makes the safe call yield null, which never equals INCOMPLETE, so the
            // button stays hidden.
            val showAddDocumentsButton = order.driver?.status == DocumentsStatus.INCOMPLETE &&
                    status == OrderLocalStatus.UPCOMING

            // This does not check status. The open agreement, the order's own extend flag and the
            // feature flag must all hold.
            val showExtendBookingButton = order.isAgreementOpen &&
                    order.canExtendBooking.isTrue() && isExtensionFeatureEnabled
            val showGetHelpButton = status == OrderLocalStatus.ONGOING

            // The rating prompt appears once per booking: only when it is completed and not yet
            // rated.
            val showRateExperience = !item.hasRated && order.localStatus == OrderLocalStatus.COMPLETED

            val uiState = BookingListItemUiState(
                status = status,
                reservationNumber = bookingId,
                carDetails = CarDetailsUiState(
                    model = carTitle,
                    imageUrl = carImage,
                    showOrSimilar = showSimilarCarsHint,
                    plateNumber = vehicle
                ),
                locationDetails = LocationDetailsUiState(
                    pickUpLocation = pickupBranch,
                    dropOffLocation = dropOffBranch,
                    pickUpDate = pickupDate,
                    dropOffDate = dropOffDate,
                    formattedPickUpDateTime = pickUpTimeFormat,
                    formattedDropOffDateTime = dropOffTimeFormat,
                    formattedDateTimeRange = pickupDisplayText,
                    currentRelevantBranch = redirectionBranch,
                    shouldShowSingleLocation = isShowTimeIcon
                ),
                actionButtons = ActionButtonsUiState(
                    showAddDocumentsButton,
                    showExtendBookingButton,
                    showGetHelpButton,
                    showRateExperience
                )
            )

            // Each lambda captures this row's order, so every action reports the booking that was
            // tapped.
            BookingItem(
                uiState = uiState,
                callbacks = BookingListItemCallbacks(
                    onItemClick = { callbacks.onBookingClick(order) },
                    onAddDocumentsClick = { callbacks.onAddDocumentsClick(order) },
                    onExtendBookingClick = { callbacks.onExtendBookingClick(order) },
                    onGetHelpClick = { callbacks.onGetHelpClick(order) },
                    onDirectionClick = { callbacks.onDirectionClick(order) },
                    onRateExperienceClick = { callbacks.onRateExperienceClick(order) }
                ),
                modifier = Modifier.padding(Dimens.spacingS).fillMaxWidth(1f)
            )
        }
    }
}

@Composable
fun EmptyState(onBookNowClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.padding(Dimens.spacingS),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_booking),
            contentDescription = null,
        )
        HeightSpacer(Dimens.spacingS)
        Text(
            stringResource(R.string.no_bookings_title),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading3
        )
        HeightSpacer(Dimens.spacingM)
        Text(
            stringResource(R.string.no_bookings_description),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        HeightSpacer(Dimens.screenPadding)

        ActionButton(
            text = stringResource(R.string.book_now),
            onClick = onBookNowClick,
            modifier = Modifier.fillMaxWidth(1f),
        )
    }
}
