/*
 * Draws a booking review screen in Jetpack Compose. It shows an order summary with a pickup and
 * drop-off timeline, a driver card, a driver documents card, an agreement line with two links and
 * a continue button. BookingDetailsContent is the entry point: it shows either a loading indicator
 * or a scrolling column, and it passes each section its data and click callbacks, so navigation
 * stays with the caller. OrderCard, DriverCard and DriverDocuments each emit a header row and a
 * Surface with no wrapper, so they depend on the caller's Column to stack them. Apart from the
 * scroll state, no state is kept here; each recomposition redraws everything from the parameters.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.exts.formatDayAndDateComma
import com.solvofen.lumiapp.common.exts.formatTime12h
import com.solvofen.lumiapp.common.ui.timeline.models.TimelineNodePosition
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.LicenseStatus
import com.solvofen.lumiapp.data.models.Order

import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer

import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

import app.timeline.TimelineNode
import app.timeline.params.CircleParametersDefaults
import app.timeline.params.LineParametersDefaults

/**
 * Renders the order section: a header with a clickable trailing text, then a card that holds the
 * car group title, a fixed subtitle and a cropped car image.
 */
@Composable
private fun OrderCard(
    order: Order,
    onClick: () -> Unit,
) {

    // OrderCard emits a header Row and a card Surface with no wrapping layout. They stack
    // vertically only because the caller places them inside a Column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the title takes the width the link text leaves over, so a long title
        // wraps instead of pushing the link off the row.
        Text(
            text = stringResource(2132017592),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading3
        )

        // Only this text calls onClick; tapping the card body below does nothing.
        Text(
            text = stringResource(2132017351),
            color = AppColors.primary,
            style = LocalAppTypography.current.body,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }

    // The 16dp top padding is the gap between the header row and the card, because the two are
    // siblings in the caller's Column.
    Surface(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column and the image share the row's width by weight after the 16dp card
            // padding.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The title comes from the order's car group, so it changes with the order, while
                // the subtitle below is a fixed string resource.
                Text(
                    text = order.carGroup.displayTitleWithModelYear(),
                    color = AppColors.title,
                    style = LocalAppTypography.current.heading4
                )
                Text(
                    text = stringResource(2132018489),
                    color = AppColors.subtitle,
                    style = LocalAppTypography.current.labelSmall
                )
            }
            // The image takes weight 0.6 against the text column's weight 1, so it gets 0.6 / 1.6
            // = 37.5% of the row width left after the 12dp start padding. Its height then follows
            // from 16:9; for example, a 160dp width gives a 90dp height. The same drawable serves
            // as placeholder and error, so a failed load looks like one still pending.
            AsyncImage(
                model = order.carGroup.thumbnailOrFirstImage(),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(0.6f)
                    .aspectRatio(16f / 9f),
                placeholder = painterResource(2131230894),
                error = painterResource(2131230894),
                contentScale = ContentScale.Crop,
            )
        }
    }

}

/**
 * Every visual value (background, border, icon, tint, text, text colour and icon offset) comes
 * from the LicenseStatus value, so each status must supply all of them. The caller's modifier
 * comes first, so anything it adds applies before fillMaxWidth and the badge styling.
 */
@Composable
fun LicenseStatusBadge(
    licenseStatus: LicenseStatus,
    modifier: Modifier = Modifier,
) {
    // Padding is applied after border, so the 16dp inset sits inside the 1dp rounded outline. The
    // icon's top padding varies per status.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(licenseStatus.backgroundColor)
            .border(1.dp, licenseStatus.borderColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns children to the top, so iconPaddingTop, converted to dp, is what lines
        // the icon up with the first line of text. The null contentDescription leaves the meaning
        // to the text.
        Icon(
            painter = painterResource(licenseStatus.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(top = licenseStatus.iconPaddingTop.dp, end = 8.dp),
            tint = licenseStatus.iconTint,
        )
        // The text has no weight, so a long message wraps within the width left after the icon and
        // its 8dp end padding.
        Text(
            text = stringResource(licenseStatus.textRes),
            color = licenseStatus.textColor,
            style = LocalAppTypography.current.labelSmall,
        )
    }
}

/**
 * Renders the driver section: a header, then a card with the full name and an edit icon, email and
 * mobile rows, and a license badge only for a license that is not valid.
 */
@Composable
private fun DriverCard(
    dobText: String,
    driver: Driver,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike OrderCard, this header has no trailing action. Driver editing goes through the
        // icon inside the card.
        Text(
            text = stringResource(2132017873),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading3
        )
    }

    Surface(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name takes weight(1f), which keeps the edit icon pinned at the row's end
                // whatever the name's length.
                Text(
                    text = "${driver.firstName} ${driver.lastName}",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = LocalAppTypography.current.heading6
                )
                // Only this icon calls onClick; the rest of the card is not clickable.
                Icon(
                    painter = painterResource(2131230971),
                    contentDescription = null,
                    tint = AppColors.primary,
                    modifier = Modifier.clickable(onClick = onClick)
                )
            }

            HeightSpacer(Dimens.spacingLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131230973),
                    contentDescription = null,
                    tint = AppColors.secondary
                )
                WidthSpacer(Dimens.spacingMedium)
                // A missing email is shown as "-" so the row keeps its icon and height. The mobile
                // number below does the same.
                Text(
                    text = driver.email ?: "-",
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.labelSmall
                )
            }

            HeightSpacer(Dimens.spacingMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231038),
                    contentDescription = null,
                    tint = AppColors.secondary
                )
                WidthSpacer(Dimens.spacingMedium)
                Text(
                    text = driver.mobileNumber ?: "-",
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.labelSmall
                )
            }

            // Only a license that is not valid gets a status badge
            val licenseStatus = driver.licenseStatus
                ?.takeIf { it != LicenseStatus.VALID }
            // For example, VALID maps to null and shows no badge, a null status also shows no
            // badge, and EXPIRED shows the badge after a large gap.
            if (licenseStatus != null) {
                HeightSpacer(Dimens.spacingLarge)
                // With no modifier passed, the badge fills the card's inner width.
                LicenseStatusBadge(licenseStatus)
            }
        }
    }

}

/**
 * Renders the documents section. The card shows either the selected document's number, type chip,
 * nationality and version, or a prompt to add documents, depending on the check below.
 */
@Composable
fun DriverDocuments(
    state: DriverDocumentsInfoState?,
    driver: Driver,
    onDriverDocumentsDetailsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132017213),
            color = AppColors.title,
            style = LocalAppTypography.current.heading3
        )
    }

    Surface(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // This resource id is used as the chip label when there is no state or no selected
            // tab.
            val mainFieldHint = state?.selectedTab?.mainFieldHint ?: 2132017246
            // The empty-string fallbacks here and on the next two lines exist to fail the
            // isNotBlank checks below, which sends a missing value to the prompt branch.
            val documentNumber = state?.selectedDocumentState()?.docNumber ?: ""
            val nationalityName = state?.nationality?.name?.localized() ?: ""
            val documentTypeNameTitle = state?.selectedDocumentState()?.docVersion ?: ""

            // Document details show only when the driver has at least one document and the number,
            // nationality and document version are all non-blank. A null state makes all three
            // empty, so the prompt is shown instead. The prompt's link opens the same details
            // screen as the edit icon.
            if (!driver.documents.isNullOrEmpty() && documentNumber.isNotBlank()
                && nationalityName.isNotBlank() && documentTypeNameTitle.isNotBlank()
            ) {
                // The number and chip have no weight, so they keep their natural width, and the
                // Spacer below takes the remaining space.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = documentNumber,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = LocalAppTypography.current.heading6
                    )
                    WidthSpacer(Dimens.spacingMedium)
                    Surface(
                        modifier = Modifier,
                        shape = RoundedCornerShape(4.dp),
                        color = AppColors.chipBackground,
                    ) {
                        Text(
                            text = stringResource(mainFieldHint),
                            style = LocalAppTypography.current.labelSmall
                        )
                    }
                    // This weighted Spacer pushes the edit icon to the row's end, whatever the
                    // length of the document number.
                    Spacer(modifier = Modifier.weight(1f))
                    // This icon and the prompt's link text share onDriverDocumentsDetailsClick, so
                    // both lead to the same details action.
                    Icon(
                        painter = painterResource(2131230971), contentDescription = null,
                        tint = AppColors.primary,
                        modifier = Modifier.clickable(onClick = onDriverDocumentsDetailsClick)
                    )
                }

                HeightSpacer(Dimens.spacingLarge)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131230984), contentDescription = null,
                        tint = AppColors.secondary
                    )
                    WidthSpacer(Dimens.spacingMedium)
                    Text(
                        text = nationalityName,
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.labelSmall
                    )
                }

                // This gap is read from a dimension resource, while the earlier gaps use Dimens
                // values.
                HeightSpacer(dimensionResource(2131166013))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131230928), contentDescription = null,
                        tint = AppColors.secondary
                    )
                    WidthSpacer(Dimens.spacingMedium)
                    Text(
                        text = documentTypeNameTitle,
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.labelSmall
                    )
                }
            } else {
                // The prompt is drawn inside the same padded card Surface as the details would be.
                DocumentsPrompt(onDriverDocumentsDetailsClick)
            }
        }
    }
}

/**
 * The screen's entry point. Order and driver may be null, and each one independently controls
 * whether its sections appear. driverDob is passed on to DriverCard. state is passed to
 * DriverDocuments unchanged. Every click callback is forwarded without change.
 */
@Composable
fun BookingDetailsContent(
    order: Order?,
    driverDob: String,
    driver: Driver?,
    isLoading: Boolean,
    state: DriverDocumentsInfoState?,
    onOrderDetailsClick: () -> Unit,
    onDriverDetailsClick: () -> Unit,
    onDriverDocumentsDetailsClick: () -> Unit,
    onContinueClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // While loading, the whole screen is replaced by the indicator, and no partial order or driver
    // content is drawn.
    if (isLoading) {
        LoadingIndicator()
    } else {
        // The background comes after verticalScroll, so it is painted on the scrolled content and
        // moves with it, not on the fixed viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppColors.background)
        ) {
            HeightSpacer(Dimens.spacingMedium)
            // A null order skips the order header, card and timeline. The driver sections below
            // still render.
            order?.let {
                // Each section gets a white background, and the spacers between sections leave
                // AppColors.background showing as separators.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                ) {
                    // OrderCard emits its header and card straight into this Column, and the
                    // timeline follows below them.
                    OrderCard(
                        order = order,
                        onClick = onOrderDetailsClick
                    )
                    PickupDropoffTimeline(order)
                }
            }

            // The driver, documents, terms and continue sections are all inside this block. With
            // no driver, the continue button is never shown, even when an order exists.
            driver?.let {
                // This spacer is inside the driver block, so with no driver the gap below the
                // order section is also absent.
                HeightSpacer(Dimens.spacingMedium)
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                ) {
                    DriverCard(
                        dobText = driverDob,
                        driver = driver,
                        onClick = onDriverDetailsClick
                    )
                }
                HeightSpacer(Dimens.spacingMedium)
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                ) {
                    // state may be null here, and DriverDocuments then shows its prompt instead of
                    // document details.
                    DriverDocuments(
                        state = state,
                        driver = driver,
                        onDriverDocumentsDetailsClick = onDriverDocumentsDetailsClick
                    )
                }
                HeightSpacer(Dimens.spacingMedium)
                // Inside the vertically scrolling parent, the height is unbounded, so fillMaxSize
                // only takes effect on the width.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(16.dp)
                        .fillMaxSize()
                ) {
                    // The agreement text sits above the button, so the links are visible before
                    // continuing.
                    TermsAndPrivacyText(
                        modifier = Modifier,
                        onTermsAndConditionsClick = onTermsAndConditionsClick,
                        onPrivacyClick = onPrivacyClick
                    )
                    // The button is enabled for any status except EXPIRED. For example, a null
                    // status gives null != EXPIRED, which is true, so the button is enabled. Other
                    // non-valid statuses show a badge yet keep the button enabled. The top padding
                    // comes before height, so the column gets 66dp: 16dp of padding plus the 50dp
                    // button.
                    Button(
                        onClick = onContinueClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .height(50.dp),
                        enabled = driver.licenseStatus != LicenseStatus.EXPIRED,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppColors.buttonBackground,
                            contentColor = AppColors.title
                        )
                    ) {
                        Text(
                            text = ""
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the placeholder for a driver with no usable document data: an icon, a title, an
 * explanation and a clickable link text.
 */
@Composable
fun DocumentsPrompt(onDriverDocumentsDetailsClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .border(1.dp, AppColors.background, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns to the top, so the fixed 4dp top padding lines the icon up with the
        // heading's first line.
        Icon(
            painter = painterResource(2131231069), contentDescription = null,
            modifier = Modifier.padding(top = 4.dp, end = 8.dp),
            tint = AppColors.textPrimary
        )

        Column {
            Text(
                text = stringResource(2132017992),
                color = AppColors.textPrimary,
                style = LocalAppTypography.current.heading4
            )
            HeightSpacer(Dimens.spacingSmall)
            Text(
                text = stringResource(2132018669),
                color = AppColors.textSecondary,
                style = LocalAppTypography.current.labelSmall
            )
            HeightSpacer(Dimens.spacingSmall)
            // Only this last text is clickable, and it calls the same callback as the documents
            // edit icon.
            Text(
                text = stringResource(2132017413),
                color = AppColors.primary,
                style = LocalAppTypography.current.body,
                modifier = Modifier.clickable(onClick = onDriverDocumentsDetailsClick)
            )
        }
    }
}

/**
 * Renders the title and time of one timeline node as two stacked texts. It is public and has no
 * node-specific logic, so it works for any node.
 */
@Composable
fun TimelineLabel(
    modifier: Modifier,
    title: String,
    time: String
) {
    // The modifier comes from the TimelineNode content lambda and must be applied here for the
    // label to sit beside the node's circle.
    Column(
        modifier = modifier
    ) {
        // The title is drawn in body style and the time below it in labelSmall, so the title
        // stands out.
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body
        )
        HeightSpacer(Dimens.spacingSmall)
        Text(
            text = time,
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.labelSmall
        )
    }
}

/**
 * Draws a two-node vertical timeline: pickup branch and time first, drop-off branch and time last,
 * with one connector between them.
 */
@Composable
private fun PickupDropoffTimeline(order: Order) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // Only the FIRST node gets line parameters. It draws the connector down to the LAST node,
        // which needs none. Equal start and end colours give a single-colour line.
        TimelineNode(
            TimelineNodePosition.FIRST,
            CircleParametersDefaults.circleParameters(),
            LineParametersDefaults.lineParameters(
                startColor = AppColors.divider,
                endColor = AppColors.divider
            )
        ) { modifier ->
            TimelineLabel(
                modifier = modifier,
                title = order.pickupBranch.displayTitle(),
                time = "${
                    order.pickUpDate.formatDayAndDateComma(order.pickupBranch.timeZone)
                } at ${
                    order.pickUpDate.formatTime12h(order.pickupBranch.timeZone)
                }"
            )
        }
        // Only circle parameters are passed for this node, so no line is drawn below it. The
        // connector comes from the FIRST node above.
        TimelineNode(
            TimelineNodePosition.LAST,
            CircleParametersDefaults.circleParameters()
        ) { modifier ->
            TimelineLabel(
                modifier = modifier,
                title = order.dropOffBranch.displayTitle(),
                time = "${
                    order.dropOffDate.formatDayAndDateComma(order.dropOffBranch.timeZone)
                } at ${
                    order.dropOffDate.formatTime12h(order.dropOffBranch.timeZone)
                }"
            )
        }
    }
}

/**
 * Builds one text line in which two phrases are links. A tap is resolved to a character offset,
 * and the annotation tag at that offset selects which callback runs.
 */
@Composable
fun TermsAndPrivacyText(
    modifier: Modifier,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // The four strings are read here, during composition, because stringResource is composable and
    // cannot be called inside the buildAnnotatedString lambda.
    val agreementPrefix = stringResource(2132018058)
    val and = stringResource(2132018725)
    val privacyPolicyPrefix = stringResource(2132017554)
    val conjunction = stringResource(2132018569)

    // The annotated string is built on each recomposition with no remember, so it always reflects
    // the current resources and colours.
    val text = buildAnnotatedString {
        // withStyle pushes the span style and pops it after the block, so the plain secondary
        // colour covers only the prefix and its space.
        withStyle(SpanStyle(color = AppColors.textSecondary)) {
            append(agreementPrefix)
            append(" ")
        }
        // The tag and annotation strings pushed here and at 563 must match the branches of the
        // `when` in onClick below. A renamed tag makes that link silently do nothing. Each
        // annotation covers only the text appended before the next pop(), so only the underlined
        // words and their trailing space are clickable.
        pushStringAnnotation(tag = "termsAndConditions", annotation = "termsAndConditions")
        withStyle(SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline)) {
            // The text held in `and` is the underlined terms link. The text held in `conjunction`
            // (at 565) is the underlined privacy link. Swapping which variable goes inside which
            // annotation swaps the callbacks that run.
            append(and)
            append(" ")
        }
        // This pop closes the terms annotation. Without it, the following prefix text would also
        // carry the terms tag and open the terms on tap.
        pop()
        withStyle(SpanStyle(color = AppColors.textSecondary)) {
            append(privacyPolicyPrefix)
            append(" ")
        }
        // No space is appended after the privacy link, so the privacy annotation ends exactly at
        // the last character of the string.
        pushStringAnnotation(tag = "privacy", annotation = "privacy")
        withStyle(SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline)) {
            append(conjunction)
        }
        // This pop closes the privacy annotation before the builder finishes, so every push has a
        // matching pop.
        pop()
    }
    // onClick gets the tapped character offset, and getStringAnnotations(offset, offset) returns
    // the annotations that cover it. For example, a tap inside the agreement prefix returns an
    // empty list, firstOrNull gives null and nothing runs. A tap on the underlined terms text
    // returns the termsAndConditions tag and calls onTermsAndConditionsClick. Any tag that is not
    // listed in the when is ignored.
    ClickableText(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = LocalAppTypography.current.labelSmall.copy(),
        onClick = { offset ->
            text.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    when (annotation.tag) {
                        "termsAndConditions" -> onTermsAndConditionsClick()
                        "privacy" -> onPrivacyClick()
                    }
                }
        }
    )
}
