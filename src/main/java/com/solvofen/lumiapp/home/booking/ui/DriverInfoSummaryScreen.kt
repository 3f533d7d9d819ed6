/*
 * Renders a scrollable summary of a booking and its driver, showing only a loading indicator while
 * loading and otherwise the booking card, driver card, documents card, terms text and Continue
 * button. DriverInfoSummaryScreen is the entry point; it shows the booking section only for a
 * non-null order, and the driver sections, terms text and button only for a non-null driver. Each
 * section emits a header row whose link and a card below it that both call the same callback, so
 * tapping either does the same thing. Nothing is held in state: data and click handlers come in as
 * parameters, and TermsAndPrivacy maps a tap's character offset to one of two tagged ranges. The
 * top-level RowScope lambdas are ready-made label content for slots that take RowScope content,
 * such as Button or TextButton.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.common.compose.LoadingIndicator as Loading
import androidx.compose.ui.res.pluralStringResource
import com.solvofen.lumiapp.common.exts.formatDayAndDate as formatDate
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import spacing.columnSpacerHeight

/**
 * The RowScope receiver lets this lambda be passed straight as a Button or TextButton content
 * slot; the explicit fontSize takes precedence over the font size in buttonStyle.
 */
val primaryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.TextView),
        fontSize = 16.sp,
        style = LocalTypography.current.buttonStyle
    )
}

/**
 * Link-styled label for a RowScope slot; the explicit color overrides any color set in linkStyle.
 */
val linkTextOne: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_2), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}

val linkTextTwo: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_3), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}

val linkTextThree: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.TextView_3), color = AppColors.linkColor, style = LocalTypography.current.linkStyle)
}


/**
 * Emits a Row and then a Card with no wrapping container, so both stack inside the caller's
 * Column.
 */
@Composable
private fun BookingDetailsSection(
    order: Order,
    onOrderDetailsClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all leftover width, which pushes the TextButton to the end of
        // the row.
        Text(
            text = stringResource(R.string.booking_details),
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.title,
            color = AppColors.primary
        )
        TextButton(onClick = onOrderDetailsClick) {
            Text(
                text = stringResource(R.string.order_details_link),
                color = AppColors.link,
                style = LocalTypography.current.body
            )
        }
    }

    // The whole card is clickable and calls the same callback as the link above, so both lead to
    // the order details.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clickable { onOrderDetailsClick() },
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            val carType = stringResource(R.string.booking_details_car_type)
            // One Text with two spans: the car group title with model year in bold 16sp primary
            // color, then a space and the car type label in smaller 12sp secondary color.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.primary,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp
                        )
                    ) {
                        append(order.carGroup.displayTitleWithModelYear())
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.secondary,
                            fontSize = 12.sp
                        )
                    ) {
                        append(carType)
                    }
                }
            )
            // Each date is formatted in the time zone of its own branch, so pickup and drop-off
            // can use different zones.
            val pickupDate = formatDate(order.pickupBranch.timeZone, order.getPickUpDate())
            val dropOffDate = formatDate(order.dropOffBranch.timeZone, order.getDropOffDate())
            // The range line is built only when both formatted dates are non-null and non-empty;
            // if either is missing the Text below gets an empty string.
            val dateRangeText = if (!pickupDate.isNullOrEmpty() && !dropOffDate.isNullOrEmpty()) {
                stringResource(
                    R.string.date_range,
                    pickupDate,
                    dropOffDate,
                    pluralStringResource(
                        R.plurals.booking_details_rental_days,
                        order.soldDays.toDouble().toInt(),
                        formatArgs = *arrayOf(order.soldDays.toDouble().toInt().toString())
                    )
                )
            } else {
                ""
            }
            Text(
                dateRangeText,
                style = LocalTypography.current.body,
                color = AppColors.textPrimary
            )
        }
    }
}

/**
 * driverDob arrives as a ready-made string and is shown unchanged; the other values are read from
 * driver.
 */
@Composable
private fun DriverDetailsSection(
    driverDob: String,
    driver: Driver,
    onDriverDetailsClick: () -> Unit
) {
    // The 26dp top padding separates this header from the booking card above it.
    Row(
        modifier = Modifier
            .padding(top = 26.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.driver_details_title),
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.title,
            color = AppColors.primary
        )
        TextButton(onClick = onDriverDetailsClick) {
            Text(
                text = stringResource(R.string.driver_details_link),
                color = AppColors.link,
                style = LocalTypography.current.body
            )
        }
    }

    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clickable { onDriverDetailsClick() },
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            Text(
                text = stringResource(R.string.name),
                style = LocalTypography.current.label,
                color = AppColors.primary
            )
            // First and last name are joined with a single space and have no fallback, unlike
            // phone and email.
            Text(
                text = driver.firstName + " " + driver.lastName,
                style = LocalTypography.current.body,
                color = AppColors.secondary
            )
            // A spacer sits between each label and value pair, but none follows the last pair.
            ColumnSpacer(columnSpacerHeight())

            Text(
                text = stringResource(R.string.dob),
                style = LocalTypography.current.label,
                color = AppColors.primary
            )
            Text(
                text = driverDob,
                style = LocalTypography.current.body,
                color = AppColors.secondary
            )
            ColumnSpacer(columnSpacerHeight())

            Text(
                text = stringResource(R.string.phone),
                style = LocalTypography.current.label,
                color = AppColors.primary
            )
            // A null mobile number is shown as "-".
            Text(
                text = driver.mobileNumber ?: "-",
                style = LocalTypography.current.body,
                color = AppColors.secondary
            )
            ColumnSpacer(columnSpacerHeight())

            Text(
                text = stringResource(R.string.email),
                style = LocalTypography.current.label,
                color = AppColors.primary
            )
            Text(
                text = driver.email ?: "-",
                style = LocalTypography.current.body,
                color = AppColors.secondary
            )
        }
    }
}

/**
 * Same header-plus-card layout as the other sections; the licence row is always shown, while the
 * ID, iqama and passport rows appear only when present.
 */
@Composable
fun DriverDocumentsDetailsSection(
    driver: Driver,
    onDriverDocumentsDetailsClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 26.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.docs),
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.title,
            color = AppColors.primary
        )
        TextButton(onClick = onDriverDocumentsDetailsClick) {
            Text(
                text = stringResource(R.string.doc_details),
                color = AppColors.link,
                style = LocalTypography.current.body
            )
        }
    }

    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clickable { onDriverDocumentsDetailsClick() },
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // find takes the first document of that type; a null documents list or no licence
            // document gives null, shown as "-", while an empty non-null number is shown as it is.
            val license = driver.documents?.find { it.type == DocumentType.LICENSE }?.documentNo
            Text(
                text = stringResource(R.string.doc_driver_licence),
                style = LocalTypography.current.label,
                color = AppColors.primary
            )
            Text(
                text = license ?: "-",
                style = LocalTypography.current.body,
                color = AppColors.secondary
            )

            val idNumber = driver.documents?.find { it.type == DocumentType.ID }?.documentNo
            // Null, empty and whitespace-only numbers hide the row, and the spacer sits inside the
            // check so a hidden row leaves no gap.
            if (!idNumber.isNullOrBlank()) {
                ColumnSpacer(columnSpacerHeight())
                Text(
                    text = stringResource(R.string.id_number),
                    style = LocalTypography.current.label,
                    color = AppColors.primary
                )
                Text(
                    text = idNumber,
                    style = LocalTypography.current.body,
                    color = AppColors.secondary
                )
            }

            // Same first-match lookup and visibility rule as the ID number, applied to IQAMA
            // documents.
            val iqamaNumber = driver.documents?.find { it.type == DocumentType.IQAMA }?.documentNo
            if (!iqamaNumber.isNullOrBlank()) {
                ColumnSpacer(columnSpacerHeight())
                Text(
                    text = stringResource(R.string.iqama_number),
                    style = LocalTypography.current.label,
                    color = AppColors.primary
                )
                Text(
                    text = iqamaNumber,
                    style = LocalTypography.current.body,
                    color = AppColors.secondary
                )
            }

            // Same first-match lookup and visibility rule, applied to PASSPORT documents.
            val passportNumber = driver.documents?.find { it.type == DocumentType.PASSPORT }?.documentNo
            if (!passportNumber.isNullOrBlank()) {
                ColumnSpacer(columnSpacerHeight())
                Text(
                    text = stringResource(R.string.passport_no),
                    style = LocalTypography.current.label,
                    color = AppColors.primary
                )
                Text(
                    text = passportNumber,
                    style = LocalTypography.current.body,
                    color = AppColors.secondary
                )
            }

        }
    }
}

@Composable
fun DriverInfoSummaryScreen(
    order: Order?,
    driverDob: String,
    driver: Driver?,
    loading: Boolean,
    onOrderDetailsClick: () -> Unit,
    onDriverDetailsClick: () -> Unit,
    onDriverDocumentsDetailsClick: () -> Unit,
    onContinueClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // While loading is true, only the indicator is composed, and none of the order, driver or
    // callbacks are used.
    if (loading) {
        Loading()
    } else {
        // Padding comes after background in the chain, so the white fill also covers the 16dp
        // margin, and verticalScroll lets the content grow taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color.White)
                .padding(16.dp),
        ) {
            // A null order skips only the booking section; the driver parts still appear.
            order?.let {
                BookingDetailsSection(
                    order = order,
                    onOrderDetailsClick = onOrderDetailsClick
                )
            }
            // The Continue button and the terms text are inside this block, so with a null driver
            // the screen offers no way to continue.
            driver?.let {
                DriverDetailsSection(
                    driverDob = driverDob,
                    driver = driver,
                    onDriverDetailsClick = onDriverDetailsClick
                )
                DriverDocumentsDetailsSection(
                    driver = driver,
                    onDriverDocumentsDetailsClick = onDriverDocumentsDetailsClick
                )

                TermsAndPrivacy(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    onTermsAndConditionsClick = onTermsAndConditionsClick,
                    onPrivacyClick = onPrivacyClick
                )

                // The button stretches to full width at a fixed 50dp height, with background and
                // content colors set explicitly.
                Button(
                    onClick = onContinueClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .height(50.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.buttonBackground,
                        contentColor = AppColors.primary
                    )
                ) {
                    Text(text = stringResource(R.string.continue_button_text))
                }
            }
        }
    }
}

/**
 * Builds one annotated string with two tagged ranges and uses ClickableText, whose onClick
 * receives the tapped character offset, to decide which callback to run.
 */
@Composable
fun TermsAndPrivacy(
    modifier: Modifier,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val agreementText = stringResource(R.string.agreement)
    val termsAndConditionsText = stringResource(R.string.terms_and_conditions)
    val andText = stringResource(R.string.and)
    val privacyText = stringResource(R.string.privacy)
    // Each tag doubles as its annotation value; it only has to match the tag used in the lookups
    // inside onClick.
    val termsAndConditionsTag = "termsAndConditions"
    val privacyTag = "privacy"

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(
            color = AppColors.secondary
        )) {
            // The newline after the agreement sentence puts both links on a second line.
            append(agreementText)
            append("\n")
        }
        // The annotation covers everything appended until the matching pop(), including the
        // trailing space, so a tap on that space also counts as terms.
        pushStringAnnotation(
            tag = termsAndConditionsTag,
            annotation = termsAndConditionsTag
        )
        withStyle(
            style = SpanStyle(
                color = AppColors.link,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(termsAndConditionsText)
            append(" ")
        }
        // withStyle removes its own style, so this pop() closes only the terms annotation before
        // the plain "and" text.
        pop()
        withStyle(style = SpanStyle(
            color = AppColors.secondary
        )) {
            append(andText)
            append(" ")
        }
        // Opens the privacy range; it covers only the privacy text, with no trailing space.
        pushStringAnnotation(
            tag = privacyTag,
            annotation = privacyTag
        )
        withStyle(
            style = SpanStyle(
                color = AppColors.link,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(privacyText)
        }
        pop()
    }

    // remember is keyed on the annotated string and both callbacks; AnnotatedString compares by
    // content, so rebuilding identical text on recomposition keeps the same handler.
    ClickableText(
        text = annotatedString,
        modifier = modifier
            .fillMaxWidth(),
        style = LocalTypography.current.label.copy(textAlign = TextAlign.Center),
        onClick = remember(
            annotatedString,
            termsAndConditionsTag,
            onTermsAndConditionsClick,
            privacyTag,
            onPrivacyClick
        ) {
            { offset: Int ->
                annotatedString
                    .getStringAnnotations(
                        tag = termsAndConditionsTag,
                        start = offset,
                        end = offset
                    ).run {
                        // Both lookups run for every tap, but the two ranges do not overlap, so at
                        // most one callback fires; a tap on the agreement sentence or on "and"
                        // matches neither and does nothing.
                        if (isNotEmpty()) {
                            onTermsAndConditionsClick()
                        }
                    }
                annotatedString
                    .getStringAnnotations(
                        tag = privacyTag,
                        start = offset,
                        end = offset
                    ).run {
                        if (isNotEmpty()) {
                            onPrivacyClick()
                        }
                    }
            }
        }
    )
}
