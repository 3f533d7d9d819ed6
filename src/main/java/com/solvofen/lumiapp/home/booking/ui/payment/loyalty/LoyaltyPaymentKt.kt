/*
 * Builds the Compose screen where a user links a loyalty program membership number during payment
 * and reads that program's details. LoyaltyProgramDetails collects uiState and isLoading from
 * PaymentLoyaltyViewModel, then draws a hero image, the info texts, the number input, the start
 * earning button and a bulleted details list. ProgramSpecificInput picks the input by config.
 * AlFursan gets a plain number field, and every other shown program gets a fixed +966 prefix next
 * to the number field. Both paths end in NumberTextField, which sends each edit through
 * onNumberChange and shows error text while inputState.hasError is set. The field only shows
 * inputState.number, so typed text appears only after the caller writes the new value back into
 * the state.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.MessageText
import com.solvofen.lumiapp.common.compose.pluralString
import com.solvofen.lumiapp.common.ui.Campaign
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer

@Composable
internal fun LoyaltyNumberInput(
    inputState: LoyaltyProgramInputState,
    onNumberChange: (String) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        Text(stringResource(R.string.loyalty_number_screen_title))
        HeightSpacer(Dimens.titleSpacing)
        // The field is disabled while isValidating is true, so the number cannot change while a
        // check of it is running. AlFursan uses its own error string here.
        NumberTextField(
            inputState = inputState,
            onNumberChange = onNumberChange,
            placeHolderText = stringResource(R.string.loyalty_number_place_holder),
            errorText = stringResource(R.string.loyalty_error_al_fursan),
            enabled = inputState.isValidating.not()
        )
    }
}

/**
 * A controlled field: it shows inputState.number and forwards each edit unchanged, without
 * filtering or trimming. It draws nothing from local state.
 */
@Composable
internal fun NumberTextField(
    inputState: LoyaltyProgramInputState,
    onNumberChange: (String) -> Unit,
    placeHolderText: String,
    errorText: String,
    enabled: Boolean = true,
) {
    // The text is forced to left alignment and left-to-right direction, so digits keep their order
    // in right-to-left locales. The number keyboard and the Done action apply to every caller.
    OutlinedTextField(
        value = inputState.number,
        onValueChange = { onNumberChange(it) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(
            textAlign = TextAlign.Left,
            textDirection = TextDirection.Ltr
        ),
        label = {
            Text(placeHolderText)
        },
        enabled = enabled,
        isError = inputState.hasError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        colors = loyaltyTextFieldColors()
    )
    // The message is emitted after the field with no wrapping container. It therefore stacks under
    // the field only because every caller places this inside a Column.
    if (inputState.hasError) {
        MessageText(
            errorText,
            Modifier
                .fillMaxWidth()
                .padding(start = Dimens.contentPadding)
        )
    }
}

/**
 * As a ColumnScope extension, the title, spacer and phone input of the Mokafaa, Walaone and Qitaf
 * branches go straight into the caller's Column. The AlFursan branch wraps its own Column through
 * LoyaltyNumberInput, and only that branch receives the modifier as a Column modifier.
 */
@Composable
internal fun ColumnScope.ProgramSpecificInput(
    config: LoyaltyProgramClientConfig,
    inputState: LoyaltyProgramInputState,
    onNumberChange: (String) -> Unit,
    modifier: Modifier,
) {
    when (config) {
        LoyaltyProgramClientConfig.AlFursan -> {
            LoyaltyNumberInput(
                inputState = inputState,
                onNumberChange = onNumberChange,
                modifier = modifier
            )
        }

        LoyaltyProgramClientConfig.Mokafaa -> {
            Text(stringResource(R.string.loyalty_number_mokafaa))
            HeightSpacer(Dimens.titleSpacing)
            PhoneNumberInput(
                inputState = inputState,
                placeHolderText = stringResource(config.placeHolderText),
                onNumberChange = onNumberChange,
                modifier
            )
        }

        LoyaltyProgramClientConfig.Walaone -> {
            Text(stringResource(R.string.loyalty_number_walaone))
            HeightSpacer(Dimens.titleSpacing)
            PhoneNumberInput(
                inputState = inputState,
                placeHolderText = stringResource(config.placeHolderText),
                onNumberChange = onNumberChange,
                modifier
            )
        }

        LoyaltyProgramClientConfig.Qitaf -> {
            Text(stringResource(R.string.loyalty_qitaf_title))
            HeightSpacer(Dimens.titleSpacing)
            PhoneNumberInput(
                inputState = inputState,
                placeHolderText = stringResource(config.placeHolderText),
                onNumberChange = onNumberChange,
                modifier
            )
        }
    }
}

@Composable
internal fun LoyaltyProgramDetails(
    config: LoyaltyProgramClientConfig,
    points: Double,
    onNumberChange: (String) -> Unit,
    onClickStartEarning: (LoyaltyProgramClientConfig) -> Unit,
    viewModel: PaymentLoyaltyViewModel,
) {
    // Both flows are collected as Compose state, so each new emission recomposes this screen.
    // uiState also serves as the inputState for the fields.
    val uiState by viewModel.uiState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // The outer column scrolls, and imePadding keeps the input and button reachable above the
    // on-screen keyboard.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        Column(
            Modifier
                .background(config.heroBg)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeightSpacer(Dimens.heroSpacing)
            // Width is 46% of the hero column, and height is width divided by 2.3. For example, a
            // 360dp wide screen gives an image of about 165.6dp by 72dp.
            Image(
                painter = painterResource(config.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.46f)
                    .aspectRatio(2.3f),
                contentScale = ContentScale.Fit
            )
            HeightSpacer(Dimens.heroSpacing)
        }
        Column(Modifier.padding(horizontal = Dimens.contentPadding)) {
            Text(
                stringResource(config.infoTitle),
                Modifier.padding(top = 16.dp),
                color = AppColors.Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            HeightSpacer(Dimens.textSpacing)
            Text(
                stringResource(config.infoDescription),
                color = AppColors.TextSecondary,
                fontSize = 14.sp
            )
            HeightSpacer(Dimens.sectionSpacing)
            // The number fields are always laid out left-to-right, also in RTL locales
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The plain Modifier means no extra sizing or padding beyond the surrounding
                // column and the layout direction set above.
                ProgramSpecificInput(
                    config = config,
                    inputState = uiState,
                    onNumberChange = onNumberChange,
                    modifier = Modifier
                )
            }
            HeightSpacer(Dimens.sectionSpacing)
            // The chosen config is passed back on click, so the caller knows which program to
            // start. The button is disabled while validation runs, matching the disabled AlFursan
            // field.
            DsButton(
                text = stringResource(R.string.loyalty_start_earning),
                onClick = { onClickStartEarning(config) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isValidating
            )
            HeightSpacer(Dimens.sectionSpacing)
            Divider(color = AppColors.Divider, thickness = Dimens.dividerThickness)
            HeightSpacer(Dimens.contentPadding)
            Text(
                stringResource(R.string.loyalty_program_details_title),
                color = AppColors.Primary,
                style = LocalAppTypography.current.heading
            )
            HeightSpacer(Dimens.contentPadding)
            // Every entry in infoDetails becomes its own bullet paragraph. points is truncated
            // with toInt before formatting, so for example 1250.9 points prints as 1250.
            val text = buildAnnotatedString {
                config.infoDetails.forEach {
                    addBullet(
                        stringResource(it, points.toInt()),
                        LocalAppTypography.current.body.fontSize,
                        endWith = "\n"
                    )
                }
                // The campaign bullet is added only while isLoading is true. For the Qitaf
                // campaign it formats a plain string. For any other campaign it calls pluralString
                // with the truncated points passed twice.
                if(isLoading) {
                    addBullet(
                        if(config.campaign == Campaign.Qitaf)
                            stringResource(config.campaign.infoDetail, points.toInt())
                        else
                            pluralString(config.campaign.infoDetail, points.toInt(), points.toInt()),
                        LocalAppTypography.current.body.fontSize,
                        endWith = "\n"
                    )
                }
            }
            // The whole list is a single Text, so its colour and body style apply to every bullet.
            Text(
                text,
                color = AppColors.TextSecondary,
                style = LocalAppTypography.current.body
            )

            HeightSpacer(Dimens.contentPadding)
        }
    }

}

@Composable
internal fun PhoneNumberInput(
    inputState: LoyaltyProgramInputState,
    placeHolderText: String,
    onNumberChange: (String) -> Unit,
    modifier: Modifier,
) {
    // The prefix field and the number field sit side by side in one Row. Only the local part ever
    // reaches onNumberChange.
    Row(modifier) {
        // The +966 prefix is read-only, disabled and drops every edit, so the user cannot change
        // it and it never becomes part of inputState.number. It has a fixed height of 80dp.
        OutlinedTextField(
            modifier = Modifier
                .height(80.dp),
            value = "+966",
            onValueChange = { },
            readOnly = true,
            enabled = false,
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            label = { Text("") },
            singleLine = true,
            colors = loyaltyTextFieldColors()
        )
        WidthSpacer(Dimens.contentPadding)
        // fillMaxWidth here takes the width left after the prefix and spacer. The Column stacks
        // the error message under the number field. This field keeps the default enabled value.
        Column(Modifier.fillMaxWidth()) {
            NumberTextField(
                inputState = inputState,
                onNumberChange = onNumberChange,
                placeHolderText = placeHolderText,
                errorText = stringResource(R.string.loyalty_phone_number_error)
            )
        }
    }
}

/**
 * One colour set shared by the number field and the prefix field, so both use the same primary
 * accent and border colours.
 */
@Composable
internal fun loyaltyTextFieldColors() =
    TextFieldDefaults.outlinedTextFieldColors(
        cursorColor = AppColors.Primary,
        focusedBorderColor = AppColors.Primary,
        unfocusedBorderColor = AppColors.Border,
        focusedLabelColor = AppColors.Primary,
        placeholderColor = AppColors.Placeholder
    )

/**
 * Wraps one bullet in its own ParagraphStyle. restLine indents the wrapped lines by indent, while
 * the first line starts at the margin with the bullet sign and two tabs. The callers pass the body
 * font size as the indent and a newline as endWith, so each bullet ends its own line.
 */
internal fun AnnotatedString.Builder.addBullet(text: String, indent: TextUnit, endWith: String) {
    withStyle(
        ParagraphStyle(
            textIndent = TextIndent(
                restLine = indent
            )
        )
    ) {
        append('\u2022')
        append("\t\t")
        append(text)
        append(endWith)
    }
}
