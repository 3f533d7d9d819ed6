/*
 * Builds the booking options panel: a title and subtitle, a booking-ID row whose image copies the
 * booking number to the clipboard, and a list of actions chosen by the order status. The caller
 * supplies one callback per action. The composable keeps no state of its own; it only reads the
 * clipboard manager from the composition. The action list is rebuilt from orderStatus on each
 * recomposition.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.ActionItem
import com.solvofen.lumiapp.common.compose.ActionList
import com.solvofen.lumiapp.common.compose.DividerConfig
import com.solvofen.lumiapp.data.models.OrderLocalStatus

@Composable
fun ShowBookingOptions(
    bookingNumber: String,
    orderStatus: OrderLocalStatus,
    onModifyClick: () -> Unit,
    onExtendClick: () -> Unit,
    onGetHelpClick: () -> Unit,
    onCancelClick: () -> Unit,
    onImageClick: () -> Unit
) {
    // Read here during composition because CompositionLocal values can't be read inside the
    // non-composable clickable lambda below.
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        
        Text(
            text = stringResource(id = R.string.options),
            style = LocalAppTypography.current.heading3,
            color = AppColors.primaryText,
            modifier = Modifier.fillMaxWidth()
        )

        HeightSpacer(Dimens.spacing)

        // Subtitle
        Text(
            text = stringResource(id = R.string.quickActionsForManaging),
            style = LocalAppTypography.current.body,
            color = AppColors.secondaryText,
            modifier = Modifier.fillMaxWidth()
        )

        HeightSpacer(Dimens.spacing)

        // Booking reference
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.bookingIdColon))
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // The leading space separates the number from the label, and only the
                        // number gets the Medium weight.
                        append(" $bookingNumber")
                    }
                },
                style = LocalAppTypography.current.body,
                color = Color.DarkGray
            )

            WidthSpacer(Dimens.spacing)

            // Image; copies the booking number when clicked
            Image(
                painter = painterResource(id = R.drawable.img_get_help),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // Copies the bare number without the label, and does so before notifying
                        // the caller, so the clipboard already holds it when onImageClick runs.
                        clipboardManager.setText(AnnotatedString(bookingNumber))
                        onImageClick()
                    }
            )
        }

        HeightSpacer(Dimens.padding)

        // buildList is inline, so the stringResource calls inside it are allowed. The order of the
        // adds sets the display order. For ONGOING the list is Extend, Get help, Modify. For
        // UPCOMING it is Modify, Cancel. Any other status gets only Modify.
        val list = buildList {

            if (orderStatus == OrderLocalStatus.ONGOING) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_extend_booking,
                        title = stringResource(id = R.string.extendBooking),
                        description = stringResource(id = R.string.extendTheBookingPeriod),
                        onClick = onExtendClick
                    )
                )

                add(
                    ActionItem(
                        iconRes = R.drawable.ic_get_help,
                        title = stringResource(id = R.string.getHelp),
                        description = stringResource(id = R.string.chatWithOurTeam),
                        onClick = onGetHelpClick
                    )
                )
            }

            // Modify is added for every status.
            add(
                ActionItem(
                    iconRes = R.drawable.ic_modify_booking,
                    title = stringResource(id = R.string.modifyBooking),
                    description = stringResource(id = R.string.controlSubscriptionDetail),
                    onClick = onModifyClick
                )
            )

            // Cancel is offered only before the booking starts.
            if (orderStatus == OrderLocalStatus.UPCOMING) {
                add(
                    ActionItem(
                        iconRes = R.drawable.ic_cancel_booking,
                        title = stringResource(id = R.string.cancel),
                        description = stringResource(id = R.string.clickToCancelBooking),
                        onClick = onCancelClick
                    )
                )
            }
        }

        // The two DividerConfig flags ask ActionList for dividers between items and below the last
        // one.
        ActionList(
            actions = list,
            config = DividerConfig(
                showBetweenItems = true,
                showBottomDivider = true
            )
        )

        HeightSpacer(Dimens.padding)
    }
}
