/*
 * Builds the payment screen where a user enters a loyalty program number to start earning, using
 * Jetpack Compose. RegisterLoyaltyProgramScreen collects the input state and campaign visibility
 * from LoyaltyPaymentViewModel. It lays out a hero image, texts, a number field chosen by
 * LoyaltyProgramInputField, an earn button and a bulleted "how it works" list built with
 * addBullet. Typed text goes up only through onNumberChange, and the field shows whatever the view
 * model puts back into its input state, so the screen keeps no number of its own. The field
 * helpers all share textFieldColors and a left-to-right number layout.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.TextFieldError
import com.solvofen.lumiapp.common.ui.LoyaltyProgramConfig
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.booking.ui.LoyaltyInputState

@Composable
fun RegisterLoyaltyProgramScreen(
    programConfig: LoyaltyProgramConfig,
    countryCode: Int,
    onNumberChange: (String) -> Unit,
    onClickStartEarning: (LoyaltyProgramConfig) -> Unit,
    viewModel: LoyaltyPaymentViewModel
) {
    // collectAsState recomposes the screen whenever the flow emits, so the field value, error flag
    // and loading flag always come from the latest view model state.
    val loyaltyProgramInputState by viewModel.inputState.collectAsState()
    val shouldShowCampaign by viewModel.campaignVisible.collectAsState()
    // Copying the property into a local val lets the null check in the bullet list smart-cast it,
    // so campaign.infoDetail can be read without a second check.
    val campaign = programConfig.campaign

    // The outer column scrolls, and imePadding shrinks it by the keyboard height, so the field and
    // button can still be reached while typing.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        Column(
            modifier = Modifier
                .background(programConfig.heroBg)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ColumnSpacer(AppDimens.heroSpacing)
            // Width is 46% of the hero column and height is width divided by 2.3; on a 400dp
            // screen that gives about 184dp by 80dp. Crop fills that box and trims whatever
            // overflows.
            Image(
                painter = painterResource(id = programConfig.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.46f)
                    .aspectRatio(2.3f),
                contentScale = ContentScale.Crop
            )
            ColumnSpacer(AppDimens.heroSpacing)
        }
        Column(modifier = Modifier.padding(horizontal = AppDimens.contentPadding)) {

            Text(
                text = stringResource(id = programConfig.infoTitle),
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.primary
            )
            ColumnSpacer(AppDimens.titleSpacing)
            Text(
                text = stringResource(id = programConfig.infoDescription),
                fontSize = 14.sp,
                color = AppColors.secondaryText
            )
            ColumnSpacer(AppDimens.sectionSpacing)
            // The number input is always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The explicit receiver is the inner Column's ColumnScope, which the extension
                // function needs; the provider lambda itself has no such scope.
                this.LoyaltyProgramInputField(
                    programConfig,
                    countryCode,
                    loyaltyProgramInputState,
                    onNumberChange,
                    Modifier.fillMaxWidth()
                )
            }
            ColumnSpacer(AppDimens.sectionSpacing)
            // The button passes only the program config; the typed number is already held by the
            // view model through onNumberChange. It is disabled while a request is loading so it
            // can't be pressed twice.
            DsButton(
                text = stringResource(id = R.string.earn_now),
                onClick = {
                    onClickStartEarning.invoke(programConfig)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loyaltyProgramInputState.isLoading
            )

            ColumnSpacer(AppDimens.sectionSpacing)
            Divider(
                color = AppColors.divider,
                thickness = AppDimens.dividerThickness
            )
            ColumnSpacer(AppDimens.contentPadding)

            Text(
                text = stringResource(id = R.string.how_it_works),
                color = AppColors.primary,
                style = LocalTypography.current.heading
            )
            ColumnSpacer(AppDimens.contentPadding)

            // Each infoDetails entry becomes its own bullet paragraph in one AnnotatedString. The
            // hanging indent equals the body font size, so wrapped lines sit past the bullet.
            val infoList = buildAnnotatedString {
                programConfig.infoDetails.forEach { info ->
                    addBullet(
                        text = stringResource(info),
                        addPoints = LocalTypography.current.body.fontSize
                    )
                }
                // The campaign bullet is added last, and only when the view model says to show it
                // and the config actually has a campaign.
                if (shouldShowCampaign && campaign != null) {
                    addBullet(
                        text = stringResource(id = campaign.infoDetail),
                        addPoints = LocalTypography.current.body.fontSize
                    )
                }

            }

            Text(
                text = infoList,
                color = AppColors.secondaryText,
                style = LocalTypography.current.body
            )
            ColumnSpacer(AppDimens.contentPadding)
        }
    }
}


@Composable
fun ColumnScope.LoyaltyProgramInputField(
    programConfig: LoyaltyProgramConfig,
    countryCode: Int,
    inputState: LoyaltyInputState,
    onNumberChange: (String) -> Unit,
    modifier: Modifier
) {

    // The field depends on the program. Mokafaa gets an extra hint line above a prefixed field,
    // Qitaf gets the same prefixed field without it, AlFursan gets a labelled field with no
    // prefix, and any other config draws nothing here.
    when (programConfig) {
        LoyaltyProgramConfig.Mokafaa -> {
            Text(text = stringResource(id = R.string.you_can_choose))
            ColumnSpacer(AppDimens.labelSpacing)
            SaudiNumberInputField(
                countryCode = countryCode,
                inputState = inputState,
                placeHolderText = stringResource(id = programConfig.placeHolderText),
                onNumberChange = onNumberChange,
                modifier = modifier
            )
        }

        LoyaltyProgramConfig.Qitaf -> {
            SaudiNumberInputField(
                countryCode = countryCode,
                inputState = inputState,
                placeHolderText = stringResource(id = programConfig.placeHolderText),
                onNumberChange = onNumberChange,
                modifier = modifier
            )
        }

        LoyaltyProgramConfig.AlFursan -> {
            // Only this field is turned off while loading; the Saudi fields keep the default
            // enabled = true.
            AlFursanInputField(
                inputState = inputState,
                onNumberChange = onNumberChange,
                modifier = modifier
            )
        }

        else -> {}
    }
}

@Composable
fun AlFursanInputField(
    inputState: LoyaltyInputState,
    onNumberChange: (String) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(text = stringResource(id = R.string.al_fursan_label))
        ColumnSpacer(AppDimens.labelSpacing)
        CommonOutlinedTextField(
            inputState = inputState,
            onNumberChange = onNumberChange,
            placeHolderText = stringResource(id = R.string.enter_al_fursan_number),
            errorText = stringResource(id = R.string.error_al_fursan_number_required),
            enabled = !inputState.isLoading
        )
    }
}

@Composable
fun SaudiNumberInputField(
    countryCode: Int,
    inputState: LoyaltyInputState,
    placeHolderText: String,
    onNumberChange: (String) -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier) {
        // This read-only field only shows the dialing prefix, so its change handler ignores input.
        // For example, countryCode 44 shows "+44" centred in an 80dp box.
        OutlinedTextField(
            value = "+${countryCode}",
            onValueChange = {},
            modifier = Modifier.width(80.dp),
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            label = {},
            singleLine = true,
            colors = textFieldColors()
        )
        RowSpacer(AppDimens.contentPadding)
        // weight(1f) gives the number field all the row width left after the 80dp prefix and the
        // spacer. The Column puts any error text under the field rather than beside it.
        Column(modifier = Modifier.weight(1f)) {
            CommonOutlinedTextField(
                inputState = inputState,
                onNumberChange = onNumberChange,
                placeHolderText = placeHolderText,
                errorText = stringResource(id = R.string.error_invalid_number)
            )
        }
    }
}

@Composable
fun CommonOutlinedTextField(
    inputState: LoyaltyInputState,
    onNumberChange: (String) -> Unit,
    placeHolderText: String,
    errorText: String,
    enabled: Boolean = true
) {
    // The field is fully controlled: it shows only inputState.value. If the caller doesn't write
    // the new text back into state, typing has no visible effect.
    OutlinedTextField(
        value = inputState.value,
        onValueChange = { text -> onNumberChange.invoke(text) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(
            textAlign = TextAlign.Left,
            textDirection = TextDirection.Ltr
        ),
        label = {
            Text(text = placeHolderText)
        },
        isError = inputState.isError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        colors = textFieldColors()
    )
    // The error line is added below the field only while the state has an error, and it uses the
    // message the caller passed in.
    if (inputState.isError) {
        TextFieldError(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppDimens.contentPadding)
        )
    }
}

/**
 * One set of colors is shared by the prefix field and every number field so their borders, cursor
 * and label match.
 */
@Composable
fun textFieldColors() = TextFieldDefaults.outlinedTextFieldColors(
    cursorColor = AppColors.primary,
    focusedBorderColor = AppColors.primary,
    unfocusedBorderColor = AppColors.unfocusedBorder,
    focusedLabelColor = AppColors.primary,
    placeholderColor = AppColors.placeholder
)

/**
 * Each call appends one paragraph: a bullet, two tabs, the text and a newline that closes the
 * paragraph. Only lines after the first get the restLine indent.
 */
fun AnnotatedString.Builder.addBullet(text: String, addPoints: TextUnit) {
    // Wrapped lines are indented by the given amount so they align past the bullet
    val spanStateIndex = pushStyle(
        style = ParagraphStyle(
            textIndent = TextIndent(restLine = addPoints)
        )
    )
    // The finally block pops the paragraph style even if an append throws, which keeps the
    // builder's style stack balanced for the next bullet.
    try {
        append('\u2022')
        append("\t\t")
        append(text)
        append("\n")
    } finally {
        pop(spanStateIndex)
    }
}
