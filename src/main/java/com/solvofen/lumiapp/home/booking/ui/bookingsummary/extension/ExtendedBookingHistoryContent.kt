/*
 * Draws the extended booking history panel: a white column with rounded top corners, a drag
 * handle, a title and a lazy list. The list starts with an optional total row built from the
 * original booking details. It then shows one row per extension, with the creation date formatted
 * in the branch's time zone and the price formatted with the row's own currency. Only the final
 * extension row uses bold type.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.formatWithPattern
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Extension
import com.solvofen.lumiapp.data.models.OriginalBookingDetails
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * An empty extensions list leaves only the title and, if present, the total row. A null
 * bookingDetails drops the total row. A null branch falls back to a fixed time zone ID.
 */
@Composable
fun ExtendedBookingHistory(
    extensions: List<Extension>,
    bookingDetails: OriginalBookingDetails?,
    branch: Branch?
) {
    // Read once at composable scope and passed into formatPrice for the total row and every
    // extension row.
    val ctx = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = Dimens.sheetCornerRadius,
                    topEnd = Dimens.sheetCornerRadius
                )
            )
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        WidthSpacer(Dimens.spacingSmall)

        // Drag handle
        Box(
            modifier = Modifier
                .size(width = Dimens.dragHandleWidth, height = Dimens.dragHandleHeight)
                .background(AppColors.dragHandle, RoundedCornerShape(100))
        )

        WidthSpacer(Dimens.spacingMedium)

        Text(
            text = stringResource(R.string.extended_booking_history_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium),
            color = AppColors.textPrimary,
            style = LocalTypography.current.title
        )

        // The padding surrounds the whole list, while spacedBy only adds gaps between rows and
        // none before the first.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
        ) {
            // This adds a single leading item only when details exist, so the extension rows
            // follow directly when it is absent.
            bookingDetails?.let { details ->
                item {
                    BookingSummaryRow(
                        bookingText = stringResource(R.string.label_total_amount),
                        bookingAmount = formatPrice(
                            ctx, details.totalAmount,
                            currency = details.currency
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            itemsIndexed(extensions) { index, item ->
                val isLast = index == extensions.lastIndex
                // Formatting in the branch zone matters because a timestamp near midnight can fall
                // on a different calendar day in another zone. The result may be null.
                val createdOn = item.createdOnDate.formatWithPattern(
                    "dd MMM yyyy",
                    branch?.timeZone ?: "Asia/Riyadh"
                )
                BookingSummaryRow(
                    bookingText = stringResource(R.string.extended_on_date, createdOn ?: "-"),
                    bookingAmount = formatPrice(ctx, item.totalAmount, item.currency),
                    modifier = Modifier.fillMaxWidth(),
                    style = when {
                        isLast -> LocalTypography.current.bodyBold
                        else -> LocalTypography.current.body
                    }
                )
            }
        }
    }
}
