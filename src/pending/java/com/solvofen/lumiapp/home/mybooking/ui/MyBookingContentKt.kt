@file:JvmName("MyBookingContentKt")

package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.ActionItem
import com.solvofen.lumiapp.common.compose.ActionList
import com.solvofen.lumiapp.common.compose.DividerConfig
import com.solvofen.lumiapp.common.ui.timeline.models.TimelineNodePosition
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.home.mybooking.ui.BookingListItemContent
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.HeightSpacer
import app.timeline.TimelineNode
import app.timeline.defaults.CircleParametersDefaults
import app.timeline.defaults.LineParametersDefaults
import app.timeline.params.LineStyle

@Composable
fun ActionButtons(
    actionButtons: ActionButtonsUiState,
    callbacks: BookingListItemCallbacks
) {
    val addDocumentsText = stringResource(R.string.order_action_add_documents)
    val extendBookingText = stringResource(R.string.common_extend_booking)
    val getHelpText = stringResource(R.string.common_get_help)
    val rateExperienceText = stringResource(R.string.common_rate_experience)

    // Strings are resolved outside remember because stringResource is composable and cannot run in
    // its lambda. They are keys so a locale change rebuilds the list, and a new callbacks instance
    // rebuilds it too.
    val actions = remember(
        actionButtons,
        callbacks,
        addDocumentsText,
        extendBookingText,
        getHelpText,
        rateExperienceText
    ) {
        // Items always appear in this fixed order: add documents, extend, get help, rate. If every
        // flag is false the list is empty.
        buildList {
            if (actionButtons.showAddDocuments) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_add_document,
                        title = addDocumentsText,
                        trailingIconRes = R.drawable.ic_forward,
                        onClick = callbacks.onAddDocumentsClick
                    )
                )
            }
            if (actionButtons.showExtendBooking) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_extend,
                        title = extendBookingText,
                        trailingIconRes = R.drawable.ic_forward,
                        onClick = callbacks.onExtendBookingClick
                    )
                )
            }
            if (actionButtons.showGetHelp) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_get_help,
                        title = getHelpText,
                        trailingIconRes = R.drawable.ic_forward,
                        onClick = callbacks.onGetHelpClick
                    )
                )
            }
            if (actionButtons.showRateExperience) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_rate_experience,
                        title = rateExperienceText,
                        trailingIconRes = R.drawable.ic_forward,
                        onClick = callbacks.onRateExperienceClick
                    )
                )
            }
        }
    }

    // The list gets dividers above the first item and below the last.
    ActionList(
        actions = actions,
        dividerConfig = DividerConfig(3, showTopDivider = true, showBottomDivider = true)
    )
}

@Composable
fun BookingItem(
    uiState: BookingListItemUiState,
    callbacks: BookingListItemCallbacks,
    modifier: Modifier
) {
    // The whole card triggers onItemClick, except where a child, such as the direction arrow,
    // handles the tap itself.
    Surface(
        modifier = modifier
            .clickable { callbacks.onItemClick() },
        shape = RoundedCornerShape(Dimens.spacingMedium)
    ) {
        BookingListItemContent(
            uiState = uiState,
            callbacks = callbacks
        )()
    }
}

@Composable
fun VehicleInfo(
    carDetails: CarDetailsUiState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes whatever width is left after the fixed 120dp image, so a long
        // model name wraps instead of pushing the image off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.spacingMedium)
        ) {
            Text(
                text = carDetails.model,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.headingText,
                style = LocalAppTypography.current.heading3
            )

            // The spacer sits inside the condition so no gap is left when the label is hidden.
            if (carDetails.showOrSimilar) {
                HeightSpacer(Dimens.spacingMedium)
                Text(
                    text = stringResource(R.string.booking_or_similar),
                    color = AppColors.secondaryText,
                    style = LocalAppTypography.current.labelLarge
                )
            }
            // With no plate, neither the spacer nor the plate is drawn. A null plate text in
            // either language is shown as an empty string.
            carDetails.plateNumber?.let {
                HeightSpacer(Dimens.spacingMedium)
                PlateNumber(
                    plateNumber = it.plateNo.orEmpty(),
                    arabicText = it.plateNoAr.orEmpty()
                )
            }
        }
        // Width is fixed at 120dp, so the height is about 120 / 1.745098 ≈ 68.8dp. A failed load
        // shows the same placeholder drawable as loading, so the slot never collapses.
        AsyncImage(
            model = carDetails.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .aspectRatio(1.745098f),
            error = painterResource(id = R.drawable.image_car_placeholder),
            placeholder = painterResource(id = R.drawable.image_car_placeholder),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun OrderStatusContent(
    locationDetails: LocationDetailsUiState,
    status: OrderLocalStatus,
    onClick: () -> Unit
) {
    if (locationDetails.shouldShowSingleLocation) {
        // Every status other than UPCOMING gets the return label.
        val label = if (status == OrderLocalStatus.UPCOMING) {
            stringResource(R.string.common_picking)
        } else {
            stringResource(R.string.common_return)
        }
        Text(
            text = label,
            color = AppColors.secondaryText,
            style = LocalAppTypography.current.labelLarge
        )
        HeightSpacer(Dimens.spacingXs)
        // A null branch yields an empty title. onClick is reachable only through the arrow icon,
        // which is why showArrow is set.
        TimelineEntry(
            modifier = Modifier,
            title = locationDetails.currentRelevantBranch?.displayTitle().orEmpty(),
            time = locationDetails.formattedDateTimeRange,
            onClick = onClick,
            showArrow = true
        )
    } else {
        // The two-stop timeline ignores status and onClick, so its entries have no arrow and are
        // not clickable.
        Timeline(locationDetails)
    }
}

@Composable
fun PlateNumber(
    plateNumber: String,
    arabicText: String
    ) {
    // height(IntrinsicSize.Min) sizes the row to its tallest text. Without it, the divider's
    // fillMaxHeight would stretch to the parent's maximum height instead of matching the plate
    // text.
    Row(
        modifier = Modifier
            .border(
                width = Dimens.borderThin,
                color = Color.Black.copy(alpha = 0.2f),
                shape = RoundedCornerShape(Dimens.spacingXs)
            )
            .padding(horizontal = Dimens.spacingXs, vertical = Dimens.spacingXxs)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = plateNumber,
            style = LocalAppTypography.current.labelLarge,
            color = Color.Black,
            modifier = Modifier.padding(end = Dimens.spacingMedium)
        )
        // Vertical divider between the two plate texts
        Box(
            modifier = Modifier
                .width(Dimens.borderThin)
                .padding(vertical = Dimens.dividerInset)
                .fillMaxHeight()
                .background(Color.Black)
        )
        Text(
            text = arabicText,
            style = LocalAppTypography.current.labelLarge,
            color = Color.Black,
            modifier = Modifier.padding(start = Dimens.spacingMedium)
        )
    }
}

@Composable
fun TimelineEntry(
    modifier: Modifier,
    title: String,
    time: String,
    showArrow: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The weighted column fills the width, so the optional arrow always sits at the end of the
    // row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppColors.titleText,
                style = LocalAppTypography.current.titleMedium
            )
            HeightSpacer(Dimens.spacingXs)
            Text(
                text = time,
                color = AppColors.secondaryText,
                style = LocalAppTypography.current.labelLarge
            )
        }
        if (showArrow) {
            // clickable comes before padding, so the tap target includes the padded area around
            // the icon. Taps on the icon go to onClick, not to the enclosing card's item click.
            Icon(
                painter = painterResource(id = R.drawable.ic_direction),
                contentDescription = "Direction",
                modifier = Modifier
                    .clickable { onClick() }
                    .padding(Dimens.spacingXs),
                tint = AppColors.primary
            )
        }
    }
}

@Composable
fun Timeline(locationDetails: LocationDetailsUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the first node sets circle parameters. The last node uses the timeline's default
        // circle.
        TimelineNode(
            position = TimelineNodePosition.FIRST,
            lineParameters = LineParametersDefaults.lineParameters(
                strokeWidth = Dimens.timelineStrokeWidth,
                lineStyle = LineStyle(AppColors.mutedText, Dimens.lineThickness)
            ),
            circleParameters = CircleParametersDefaults.circleParameters(
                Dimens.borderThin,
                AppColors.mutedText,
                AppColors.mutedText
            )
        ) { modifier ->
            TimelineEntry(
                modifier = modifier,
                title = locationDetails.pickUpLocation?.displayTitle().orEmpty(),
                time = locationDetails.formattedPickUpDateTime
            )
        }
        TimelineNode(
            position = TimelineNodePosition.LAST,
            lineParameters = LineParametersDefaults.lineParameters(
                strokeWidth = Dimens.timelineStrokeWidth,
                lineStyle = LineStyle(AppColors.mutedText, Dimens.lineThickness)
            )
        ) { modifier ->
            TimelineEntry(
                modifier = modifier,
                title = locationDetails.dropOffLocation?.displayTitle().orEmpty(),
                time = locationDetails.formattedDropOffDateTime
            )
        }
    }
}

@Composable
fun StatusLabel(status: OrderLocalStatus,orderId: String,) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background, text colour and label all come from resource IDs carried by the status
        // value.
        Box(
            modifier = Modifier
                .background(colorResource(status.backgroundColor), RoundedCornerShape(Dimens.spacingLarge))
                .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingXxs)
        ) {
            Text(
                text = stringResource(status.textRes),
                color = colorResource(status.textColor),
                style = LocalAppTypography.current.subHeading
            )
        }
        Text(
            text = orderId,
            color = AppColors.mutedText,
            style = LocalAppTypography.current.labelLarge
        )
    }
}
