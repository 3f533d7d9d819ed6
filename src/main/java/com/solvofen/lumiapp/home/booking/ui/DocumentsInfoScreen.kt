/*
 * Builds the Compose form where a driver enters identity and license document details.
 * DocumentsInfoContent is the entry point: it shows a loader if either load result failed, and
 * otherwise stacks a note, IdentityDetails, LicenseDetails and a save area. The form keeps no
 * values of its own. Every value and error flag is read from DriverDocumentsInfoState, and every
 * edit or tap leaves through a callback, so typed text shows only once the caller passes new state
 * back. The read-only picker fields (nationality and expiry dates) are BookingTextFields that
 * watch their own interaction source and call a callback when a press is released.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.compose.MessageText
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Draws a label above a 48dp BasicTextField, with colors picked by three flags: enabled picks the
 * background and text color, focused picks the border color, and isError only decides whether the
 * label gets the asterisk. Callers in this file pass their error flags as focused, so an invalid
 * field gets the focusedBorder color. The default interactionSource is remembered at each call
 * site; pickers pass their own source so they can watch presses.
 */
@Composable
fun BookingTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    placeholder: String,
    focused: Boolean,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    content: @Composable (() -> Unit)?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CustomStyledTextFieldColors = CustomStyledTextFieldColors(
        label = AppColors.textPrimary,
        text = Color.Black,
        placeHolder = AppColors.textHint,
        background = Color.White,
        disabledBackground = AppColors.fieldDisabledBackground,
        border = AppColors.fieldBorder,
        focusedBorder = MaterialTheme.colors.primary,
        cursor = AppColors.primary,
        disabledText = AppColors.textDisabled
    ),
    isError: Boolean
) {
    Column(modifier = modifier) {
        // A required field gets a trailing asterisk in the primary color
        if (isError) {
            Text(
                text = buildAnnotatedString {
                    append(label)
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        append(" *")
                    }
                },
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = colors.label,
                style = LocalAppTypography.current.body
            )
        } else {
            Text(
                text = label,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = colors.label,
                style = LocalAppTypography.current.body
            )
        }

        // The field is driven by value: onValueChange only reports edits, so the shown text
        // changes only when the caller passes a new value back. The background and the border
        // share a 4dp rounded shape, so the fill is cut to the same corners as the outline.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    if (enabled) colors.background else colors.disabledBackground,
                    RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = if (focused) colors.focusedBorder else colors.border,
                    shape = RoundedCornerShape(4.dp)
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = LocalAppTypography.current.body.copy(
                color = if (enabled) colors.text else colors.disabledText
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursor),
        ) { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted Box takes all the width left after the trailing content. It stacks
                // the placeholder under innerTextField, so the hint sits where typed text will
                // appear.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint shows only while value is empty. For example, value "" with a
                    // non-empty placeholder shows the hint, and the first typed character hides
                    // it.
                    if (value.isEmpty() && placeholder.isNotEmpty()) {
                        Text(
                            text = placeholder,
                            color = colors.placeHolder,
                            style = LocalAppTypography.current.body
                        )
                    }
                    innerTextField()
                }
                // This is the trailing icon slot. A null lambda adds nothing, and the error-icon
                // lambdas emit nothing when there is no error, leaving only the text area.
                content?.invoke()
            }
        }
    }
}

/**
 * Draws one radio row for a document type. It holds no selection itself, so selected must come
 * from the caller. Both the row click and the RadioButton click call onSelect with the same ui, so
 * a tap anywhere on the row selects that type.
 */
@Composable
fun DocumentTypeTab(
    selected: Boolean,
    ui: DocumentTypeTabUi,
    onSelect: (DocumentTypeTabUi) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(ui) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = { onSelect(ui) },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.primary,
                unselectedColor = AppColors.secondary,
            )
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
        ) {
            Text(
                text = stringResource(ui.title),
                color = AppColors.textPrimary,
                style = LocalAppTypography.current.heading6,
            )
            Text(
                text = stringResource(ui.subTitle),
                modifier = Modifier.padding(top = 4.dp),
                color = AppColors.secondary,
                style = LocalAppTypography.current.labelSmall,
            )
        }
    }
}

/**
 * Draws a fixed warning row with an icon and one string resource; it takes no parameters and has
 * no callbacks.
 */
@Composable
fun InfoBanner() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.warningBackground)
            .border(1.dp, AppColors.warningBackground, RoundedCornerShape(8))
            .padding(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_attention_circle),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = AppColors.warning
        )
        Text(
            text = stringResource(R.string.kyc_identity_renew_date),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.labelSmall,
        )
    }
}

/**
 * Passes state and callbacks down unchanged, sending documentsInfoState to both sections.
 * showDriverNote chooses the button text (save or continue) and whether the cancel link appears.
 * showLicenseNote only reaches LicenseDetails, where it picks the license expiry error message.
 */
@Composable
fun DocumentsInfoContent(
    documentsInfoState: DriverDocumentsInfoState,
    driverDocumentsResult: UiResult<*>,
    driverResult: UiResult<*>,
    onChangeNationalityClick: () -> Unit,
    onChangeLicenseNationalityClick: () -> Unit,
    onIdentityTabChange: (DocumentTypeTabUi) -> Unit,
    onIdNumberChange: (String) -> Unit,
    onIdVersionChange: (String) -> Unit,
    onClickChangeExpiry: () -> Unit,
    onAddressChange: (String) -> Unit,
    onLicenseNumberChange: (String) -> Unit,
    onClickChangeLicenseExpiry: () -> Unit,
    showDriverNote: Boolean,
    showLicenseNote: Boolean,
    onClickCancel: () -> Unit,
    onSaveClick: () -> Unit
) {
    // If either load failed, only LoadingIndicator is shown and none of the form is built.
    if (driverDocumentsResult.isFailure() || driverResult.isFailure()) {
        LoadingIndicator()
        return
    }
    // The whole form scrolls as one column. This scroll container is the parent that bringIntoView
    // in LicenseDetails scrolls when the license number field gains focus.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(AppColors.screenBackground)
            .fillMaxSize()
    ) {
        // One TextFieldColors is built here and handed to both sections.
        val colors = TextFieldDefaults.textFieldColors(
            cursorColor = AppColors.primary,
            focusedIndicatorColor = AppColors.primary,
            focusedLabelColor = AppColors.primary
        )
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp)
        ) {
            // The note box is drawn on every successful render; showDriverNote does not hide it.
            DriverInfoNote()
        }
        // The spacers are transparent, so the gaps between the white section cards show this
        // column's screenBackground.
        HeightSpacer(Dimens.sectionSpacing)
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
        ) {
            IdentityDetails(
                colors = colors,
                state = documentsInfoState,
                onChangeNationalityClick = onChangeNationalityClick,
                onIdentityTabChange = onIdentityTabChange,
                onIdNumberChange = onIdNumberChange,
                onIdVersionChange = onIdVersionChange,
                onClickChangeExpiry = onClickChangeExpiry,
                onAddressChange = onAddressChange
            )
        }
        HeightSpacer(Dimens.sectionSpacing)
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
        ) {
            LicenseDetails(
                showNote = showLicenseNote, colors = colors,
                state = documentsInfoState,
                onChangeLicenseNationalityClick = onChangeLicenseNationalityClick,
                onLicenseNumberChange = onLicenseNumberChange,
                onClickChangeLicenseExpiry = onClickChangeLicenseExpiry
            )
        }
        HeightSpacer(Dimens.sectionSpacing)
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp)
                .fillMaxSize()
        ) {
            // The button only calls onSaveClick. Any error flags shown afterwards come from the
            // state the caller supplies on the next composition.
            Button(
                onClick = { onSaveClick() },
                modifier = Modifier.fillMaxSize().height(50.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.buttonBackground,
                    contentColor = AppColors.primary
                )
            ) {
                Text(
                    text = stringResource(
                        if (showDriverNote) R.string.common_save else R.string.common_continue
                    ),
                    style = LocalAppTypography.current.heading4
                )
            }

            // Cancel appears only when showDriverNote is true, which is also when the button reads
            // save instead of continue.
            if (showDriverNote) {
                HeightSpacer(Dimens.spacingSmall)
                // Cancel is a clickable Text rather than a button. Padding comes before clickable
                // in the modifier chain, so the padded area is not part of the click target.
                Text(
                    text = stringResource(R.string.common_cancel),
                    color = AppColors.textLink,
                    style = LocalAppTypography.current.heading4,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(Dimens.paddingMedium)
                        .clickable { onClickCancel() },
                )
                HeightSpacer(Dimens.spacingSmall)
            }
        }
    }
}

/**
 * Draws a fixed note row with an icon and the driver info text; the icon is shifted down 2dp
 * relative to the text.
 */
@Composable
fun DriverInfoNote() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.screenBackground)
            .border(1.dp, AppColors.screenBackground, RoundedCornerShape(8))
            .padding(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_notification_note),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp, end = 8.dp),
            tint = AppColors.textPrimary
        )
        Text(
            text = stringResource(R.string.home_driver_info),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.labelSmall,
        )
    }
}

/**
 * Builds the identity section: a nationality picker, an optional document-type radio group and,
 * when any tab exists, the document number, expiry picker and address fields. It emits into the
 * caller's Column, so its pieces stack vertically there.
 */
@Composable
fun IdentityDetails(
    colors: TextFieldColors,
    state: DriverDocumentsInfoState,
    onChangeNationalityClick: () -> Unit,
    onIdentityTabChange: (DocumentTypeTabUi) -> Unit,
    onIdNumberChange: (String) -> Unit,
    onIdVersionChange: (String) -> Unit,
    onClickChangeExpiry: () -> Unit,
    onAddressChange: (String) -> Unit
) {
    // Read once so the Next keyboard actions of the number and address fields can move focus down
    // to the following field.
    val focusManager = LocalFocusManager.current
    Text(
        text = stringResource(R.string.booking_identity_details),
        color = AppColors.textPrimary,
        style = LocalAppTypography.current.heading3,
    )
    // Remembered so the same source survives recomposition, and so the LaunchedEffect keyed on it
    // keeps one collector running instead of restarting.
    val nationalityInteractionSource =
        remember { MutableInteractionSource() }
    // The read-only field opens the nationality picker when pressed
    LaunchedEffect(nationalityInteractionSource) {
        nationalityInteractionSource.interactions.collect {
            // Only Release triggers the picker, so a press that is cancelled, for example by a
            // scroll gesture, does not open it.
            if (it is PressInteraction.Release) {
                onChangeNationalityClick()
            }
        }
    }
    // Shows the localized nationality name, or an empty string when the nationality or its name is
    // null, which lets the placeholder show. onValueChange ignores input because the field is
    // read-only, and isError = true only adds the asterisk to the label.
    BookingTextField(
        value = state.nationality?.name?.localized() ?: "",
        onValueChange = {},
        label = stringResource(R.string.booking_nationality_hint),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        placeholder = stringResource(R.string.booking_nationality_hint), focused = state.nationalityError,
        readOnly = true,
        singleLine = true,
        content = {
            Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
        },
        interactionSource = nationalityInteractionSource,
        isError = true
    )
    // The error text sits under the field. The same flag is passed as focused, so it also switches
    // the border to focusedBorder.
    if (state.nationalityError) {
        MessageText(stringResource(R.string.booking_nationality_error), Modifier.fillMaxWidth())
    }
    Spacer(Modifier.padding(top = 16.dp))
    InfoBanner()
    // This spacer and the radio box depend on the same flag, so the gap appears only when the
    // radios do.
    if (state.shouldShowDocumentTypeRadios) {
        Spacer(Modifier.padding(top = 16.dp))
    }
    // selectedTab is read even when the radios are hidden, so the fields below still follow it.
    val selectedTab = state.selectedDocumentTab
    val tabs = state.availableDocumentTabs
    if (state.shouldShowDocumentTypeRadios) {
        Column(
            modifier = Modifier
                .border(1.dp, AppColors.divider, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.tabsBackground)
        ) {
            tabs.forEachIndexed { idx, ui ->
                DocumentTypeTab(
                    selected = (ui == selectedTab),
                    ui = ui,
                    onSelect = { onIdentityTabChange(it) }
                )
                // Dividers go only between rows. With three tabs, dividers follow idx 0 and 1, and
                // none follows the last row.
                if (idx < tabs.size - 1) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        color = AppColors.divider,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
    // With no tabs, the number, expiry and address fields are all left out, including the address
    // field, which does not depend on a tab.
    if (tabs.isNotEmpty()) {
        val label = stringResource(selectedTab.mainFieldHint)
        // The label comes from the tab's mainFieldHint, while the placeholder is picked per tab
        // here. The when has no else branch, so adding a DocumentTypeTabUi value needs a new
        // branch before this compiles.
        val identityNumber = when (selectedTab) {
            DocumentTypeTabUi.NationalId -> stringResource(R.string.identity_select_nationality)
            DocumentTypeTabUi.Iqama -> stringResource(R.string.identity_select_iqama)
            DocumentTypeTabUi.Passport -> stringResource(R.string.select_passport_number)
        }

        // Uses a text keyboard whose Next action moves focus down. The number and its error flag
        // are read from selectedDocumentState.
        BookingTextField(
            value = state.selectedDocumentState.docNumber,
            onValueChange = { onIdNumberChange(it) },
            label = label, modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            placeholder = identityNumber, focused = state.selectedDocumentState.docNumberError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            content = {
                if (state.selectedDocumentState.docNumberError) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        tint = MaterialTheme.colors.error
                    )
                }
            },
            isError = true
        )

        if (state.selectedDocumentState.docNumberError) {
            MessageText(stringResource(R.string.booking_id_number_error), Modifier.fillMaxWidth())
        }

        // Remembered inside the tabs block. If the tabs become empty and then non-empty, this
        // source is new and its collector starts again.
        val expiryInteractionSource = remember { MutableInteractionSource() }
        // The read-only field opens the expiry date picker when pressed
        LaunchedEffect(expiryInteractionSource) {
            expiryInteractionSource.interactions.collect {
                if (it is PressInteraction.Release) {
                    onClickChangeExpiry()
                }
            }
        }
        // The expiry string is shown exactly as the state holds it. An empty string shows the
        // placeholder, and presses go to onClickChangeExpiry through the collector above.
        BookingTextField(
            value = state.selectedDocumentState.expiry,
            onValueChange = {},
            label = stringResource(R.string.booking_license_expiry_date),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            placeholder = stringResource(R.string.booking_license_expiry_date),
            focused = state.selectedDocumentState.expiryError,
            readOnly = true,
            singleLine = true,
            content = {
                Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
            },
            interactionSource = expiryInteractionSource,
            isError = true
        )
        if (state.selectedDocumentState.expiryError) {
            MessageText(stringResource(R.string.booking_expiry_date_error), Modifier.fillMaxWidth())
        }
        // The address field reads state.address, which is not tied to the selected tab. It uses an
        // Ascii keyboard with Next.
        BookingTextField(
            value = state.address,
            onValueChange = { onAddressChange(it) },
            label = stringResource(R.string.booking_address),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            placeholder = stringResource(R.string.booking_address), focused = state.addressError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            content = {
                if (state.addressError) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        tint = MaterialTheme.colors.error
                    )
                }
            },
            isError = true
        )
        if (state.addressError) {
            MessageText(stringResource(R.string.booking_address_error), Modifier.fillMaxWidth())
        }
    }
}

/**
 * Builds the license section: a license nationality picker, the license number and a license
 * expiry picker, all fed from the shared state. The nationality picker is locked when isSaudiCode
 * is true, both by disabling the field and by ignoring presses in its collector.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LicenseDetails(
    showNote: Boolean,
    colors: TextFieldColors,
    state: DriverDocumentsInfoState,
    onChangeLicenseNationalityClick: () -> Unit,
    onLicenseNumberChange: (String) -> Unit,
    onClickChangeLicenseExpiry: () -> Unit,
) {
    Text(
        text = stringResource(R.string.booking_licensing_details),
        color = AppColors.textPrimary,
        style = LocalAppTypography.current.heading3,
    )
    // Saudi nationals and Iqama holders cannot change the license country
    val isSaudiCode = state.nationality?.code == 966 || state.selectedDocumentTab == DocumentTypeTabUi.Iqama

    // Keyed on isSaudiCode: when the flag flips, a new source is made and the collector restarts,
    // so its check uses the current value. For example, nationality code 966 makes presses do
    // nothing, and switching to another nationality outside the Iqama tab makes them work again.
    val nationalityInteractionSource = remember(isSaudiCode) { MutableInteractionSource() }
    LaunchedEffect(nationalityInteractionSource, isSaudiCode) {
        nationalityInteractionSource.interactions.collect {
            if (!isSaudiCode && it is PressInteraction.Release) {
                onChangeLicenseNationalityClick()
            }
        }
    }
    // enabled = !isSaudiCode switches the field to disabledBackground and disabledText and drops
    // the arrow icon, so a locked field shows no picker hint.
    BookingTextField(
        value = state.licenseNationality?.name?.localized() ?: "",
        onValueChange = {},
        label = stringResource(R.string.booking_license_nationality_hint),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        placeholder = stringResource(R.string.booking_license_nationality_hint),
        focused = state.licenseNationalityError,
        enabled = !isSaudiCode,
        readOnly = true,
        singleLine = true,
        content = {
            if (!isSaudiCode) {
                Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        },
        interactionSource = nationalityInteractionSource,
        isError = true
    )

    // Reuses the identity nationality error text for the license nationality error.
    if (state.licenseNationalityError) {
        MessageText(stringResource(R.string.booking_nationality_error), Modifier.fillMaxWidth())
    }

    // When the number field gains focus, a coroutine asks the scrollable parent to bring it into
    // view. The requester is attached before the padding, so the requested area includes the 16dp
    // top gap.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // ImeAction.Done clears focus, ending editing on the last editable field of this section.
    BookingTextField(
        value = state.licenseNumber,
        onValueChange = { onLicenseNumberChange(it) },
        label = stringResource(R.string.booking_license_number_hint),
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                if (it.isFocused) {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .padding(top = 16.dp),
        placeholder = stringResource(R.string.booking_licanse_number_input), focused = state.licenseNumberError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        content = {
            if (state.licenseNumberError) {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    tint = MaterialTheme.colors.error
                )
            }
        },
        isError = true
    )

    if (state.licenseNumberError) {
        MessageText(stringResource(R.string.booking_license_number_error), Modifier.fillMaxWidth())
    }

    // Keyed only on its source, unlike the nationality picker, so every released press on the
    // license expiry field reaches onClickChangeLicenseExpiry.
    val expiryInteractionSource = remember { MutableInteractionSource() }
    LaunchedEffect(expiryInteractionSource) {
        expiryInteractionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                onClickChangeLicenseExpiry()
            }
        }
    }
    BookingTextField(
        value = state.licenseExpiry,
        onValueChange = {},
        label = stringResource(R.string.booking_license_expiry_date),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        placeholder = stringResource(R.string.booking_license_expiry_date), focused = state.licenseExpiryError,
        readOnly = true,
        singleLine = true,
        content = {
            Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
        },
        interactionSource = expiryInteractionSource,
        isError = true
    )
    // showNote picks the message: true gives booking_expiry_date_error, and false gives
    // booking_license_expiry_error.
    if (state.licenseExpiryError) {
        MessageText(
            stringResource(if (showNote) R.string.booking_expiry_date_error else R.string.booking_license_expiry_error),
            Modifier.fillMaxWidth()
        )
    }
}
