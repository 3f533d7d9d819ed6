/*
 * Builds the get-help sheet as a heading, a booking number row with a copy icon, and a fixed list
 * of four contact actions. Tapping the icon writes the number to the system clipboard and then
 * calls onCopyBookingNumber, so the caller does not copy it again. Each contact row simply
 * forwards its tap to the matching callback.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.ActionItem
import com.solvofen.lumiapp.common.compose.ActionList
import com.solvofen.lumiapp.common.compose.DividerConfig
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * The get-help sheet of a booking: its number (tap the icon to copy it), then customer support,
 * roadside assistance at home and abroad, and email. [orderStatus] is the booking's status.
 */
@Composable
fun GetHelpOptions(
    bookingNumber: String,
    orderStatus: OrderLocalStatus,
    callSupport: () -> Unit,
    callLocal: () -> Unit,
    callInternational: () -> Unit,
    sendEmail: () -> Unit,
    onCopyBookingNumber: () -> Unit,
) {
    // The clipboard manager is read here during composition because a composition local cannot be
    // read inside the click lambda.
    val clipboardManager = LocalClipboardManager.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.common_get_help),
            style = LocalAppTypography.current.heading3,
            color = AppColors.primaryText,
        )
        HeightSpacer(Dimens.spacing)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label and the number are joined with one space. The displayed text is the
            // localized booking id label, a space, then bookingNumber exactly as given.
            Text(
                text = stringResource(id = R.string.bookingIdColon) + " " + bookingNumber,
                style = LocalAppTypography.current.body,
                color = AppColors.secondaryText,
            )
            WidthSpacer(Dimens.spacing)
            // The icon itself is the tap target, and its content description tells screen readers
            // that tapping it copies the number.
            Image(
                painter = painterResource(id = R.drawable.img_get_help),
                contentDescription = stringResource(id = R.string.copy_booking_number),
                modifier = Modifier.clickable {
                    // The copy happens before the callback runs, so the number is already on the
                    // clipboard when onCopyBookingNumber runs.
                    clipboardManager.setText(AnnotatedString(bookingNumber))
                    onCopyBookingNumber()
                }
            )
        }
        HeightSpacer(Dimens.padding)
        // The four rows always appear in this order and share one icon. Their titles come from
        // stringResource, so the list is built during composition.
        val actions = buildList {
            add(ActionItem(iconRes = R.drawable.ic_get_help, title = stringResource(id = R.string.call_customer_support), onClick = callSupport))
            add(ActionItem(iconRes = R.drawable.ic_get_help, title = stringResource(id = R.string.roadside_assistance_local), onClick = callLocal))
            add(ActionItem(iconRes = R.drawable.ic_get_help, title = stringResource(id = R.string.roadside_assistance_international), onClick = callInternational))
            add(ActionItem(iconRes = R.drawable.ic_get_help, title = stringResource(id = R.string.email_us), onClick = sendEmail))
        }
        // The list receives every action unconditionally; nothing here hides a row.
        ActionList(actions = actions, config = DividerConfig(showBottomDivider = true))
        HeightSpacer(Dimens.padding)
    }
}
