/*
 * Shows a titled, horizontally swipeable strip of booking messages with a page indicator below it.
 * MessagesPager takes a PagerState from its caller, and passes that one state to both the pager
 * and the indicator so they stay on the same page. Each page is drawn by BookingMessageItem as a
 * bordered row. The row holds the message text followed by a bold, colored highlighted part, and
 * the message's icon sits at the end. BookingMessage provides string resource ids for both text
 * parts and a drawable id for the icon.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer
import app.ui.components.SectionDivider
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The caller creates and owns pagerState. The number of pages comes from messages.size, so an
 * empty list gives a pager with no pages.
 */
@Composable
internal fun MessagesPager(pagerState: PagerState, messages: List<BookingMessage>) {
    Column(modifier = Modifier) {
        SectionDivider()
        HeightSpacer(Dimens.sectionSpacing)
        Text(
            text = stringResource(id = 2132017856),
            modifier = Modifier.padding(start = Dimens.defaultSpacing),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.subtitle1,
        )
        HeightSpacer(Dimens.titleSpacing)
        // Pages are indexed from 0 to messages.size minus one, so messages[page] stays in bounds.
        // Every page shares the fixed 80.dp height. The horizontal contentPadding lines the first
        // and last pages up with the title's start padding.
        HorizontalPager(
            count = messages.size,
            modifier = Modifier.height(80.dp).fillMaxWidth(),
            state = pagerState,
            itemSpacing = Dimens.pagerItemSpacing,
            contentPadding = PaddingValues(horizontal = Dimens.defaultSpacing),
            content = { page ->
                BookingMessageItem(message = messages[page])
            },
        )
        // The indicator reads the same pagerState as the pager, so its active dot follows the page
        // shown above. Its active color is the same color resource used for the highlighted text
        // in BookingMessageItem.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            activeColor = colorResource(id = 2131100497),
            inactiveColor = colorResource(id = 2131100498),
        )
    }
}

@Composable
internal fun BookingMessageItem(message: BookingMessage) {
    // weight(1f) on the Text gives it all the width the icon does not use, so long text wraps and
    // the icon keeps its own size at the row's end.
    Row(
        modifier = Modifier
            .border(
                BorderStroke(Dimens.borderWidth, AppColors.cardBorder),
                RoundedCornerShape(Dimens.cornerRadius),
            )
            .padding(Dimens.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            buildAnnotatedString {
                append(stringResource(id = message.desc))
                append(" ")
                // The highlighted string is added after a single space inside a bold span. It
                // reads as the end of the same sentence: desc, then a space, then highlightedDesc.
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = 2131100497),
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append(stringResource(id = message.highlightedDesc))
                }
            },
            modifier = Modifier
                .padding(top = 4.dp)
                .weight(1f),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body2,
        )

        WidthSpacer(Dimens.defaultSpacing)
        // With contentDescription set to null, accessibility services skip the icon.
        // Color.Unspecified leaves the drawable's own colors in place instead of tinting it.
        Icon(
            painter = painterResource(id = message.icon),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
