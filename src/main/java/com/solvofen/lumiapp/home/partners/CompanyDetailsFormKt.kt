/*
 * Renders a company details form whose values come from the view model's state flows and whose
 * edits go back through that view model's handler methods. CompanyDetailsForm collects the name,
 * partner, size and submit-enabled state, and keeps only the two menu-open flags locally. Both
 * dropdowns are built with DropdownInputField, a read-only text field with a rotating arrow. It
 * opens its menu by watching press releases on the field's interaction source, not through a click
 * modifier. Picking an item reports the choice to the view model first and then closes that menu.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.solvofen.lumiapp.R

import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import designsystem.outlinedTextField
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun CompanyDetailsForm(viewModel: CompanyDetailsFormViewModel) {
    // The controller can be null, and the safe call in onNext then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // collectAsState recomposes the form on each emission, so the view model owns every shown
    // value; the name field shows only the text that onTypeCompanyName puts back into companyName.
    val companyNameText by viewModel.companyName.collectAsState()
    val selectedPartner by viewModel.companyPartner.collectAsState()
    val selectedSize by viewModel.companySize.collectAsState()
    val submitEnabled by viewModel.submitEnabled.collectAsState()

    // The open flags are UI-only state held in remember, so they are lost when the form leaves
    // composition and never reach the view model.
    var expandedPartner by remember { mutableStateOf(false) }
    var expandedSize by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding)
    ) {
        HeightSpacer(Dimens.topSpacing)

        // Company Name
        Text(stringResource(R.string.company_name), color = AppColors.primary, style = LocalAppTypography.current.body)
        HeightSpacer(Dimens.spacing)
        // The Next action only hides the keyboard; focus is not moved on to the partner field.
        outlinedTextField(
            value = companyNameText,
            onValueChange = viewModel::onTypeCompanyName,
            modifier = Modifier.fillMaxWidth().height(Dimens.textFieldHeight),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { keyboardController?.hide() }),
            contentPadding = PaddingValues(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.contentVerticalPadding
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.primary,
                cursorColor = AppColors.accent,
                focusedIndicatorColor = AppColors.accent,
                unfocusedIndicatorColor = AppColors.hint,
                placeholderColor = AppColors.hint
            ),
            placeholder = { Text(stringResource(R.string.enter_company_name)) }
        )

        HeightSpacer(Dimens.sectionSpacing)

        // Partner Dropdown
        Text(stringResource(R.string.are_you_a_partner), color = AppColors.primary, style = LocalAppTypography.current.body)
        HeightSpacer(Dimens.spacing)
        DropdownInputField(
            value = selectedPartner,
            label = stringResource(R.string.select_partner_option),
            expanded = expandedPartner,
            onClick = { expandedPartner = !expandedPartner },
            onDismiss = { expandedPartner = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Items follow the enum's declaration order; None is skipped so it can never be chosen
            // from the menu.
            CompanyPartnerOption.entries.forEach { option ->
                if (option != CompanyPartnerOption.None)
                    DropdownMenuItem(onClick = {
                        viewModel.onSelectCompanyPartner(option)
                        expandedPartner = false
                    }) {
                        // PartnerOptionItem(option) yields a composable lambda that is invoked
                        // with the menu item's receiver scope to draw the row.
                        PartnerOptionItem(option)(this)
                    }
            }
        }

        HeightSpacer(Dimens.sectionSpacing)

        // Company Size Dropdown
        Text("${stringResource(R.string.company_size)} (${stringResource(R.string.employee)})",
            color = AppColors.primary,
            style = LocalAppTypography.current.body)
        HeightSpacer(Dimens.spacing)
        DropdownInputField(
            value = selectedSize,
            label = stringResource(R.string.select_company_size),
            expanded = expandedSize,
            onClick = { expandedSize = !expandedSize },
            onDismiss = { expandedSize = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Same pattern as the partner menu: every size except None, in declaration order.
            CompanySizeOption.entries.forEach { option ->
                if (option != CompanySizeOption.None)
                    DropdownMenuItem(onClick = {
                        viewModel.onSelectCompanySize(option)
                        expandedSize = false
                    }) {
                        // CompanySizeOptionItem(option) is invoked with the item's receiver scope,
                        // like the partner rows.
                        CompanySizeOptionItem(option)(this)
                    }
            }
        }

        HeightSpacer(Dimens.sectionSpacing)

        // Submit Button
        DsButton(
            text = stringResource(R.string.submit),
            onClick = viewModel::onClickSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = submitEnabled,
        )

        HeightSpacer(Dimens.sectionSpacing)
    }
}

@Composable
fun DropdownInputField(
    value: String,
    label: String,
    expanded: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // The Box anchors the DropdownMenu to the field, so the menu opens from the field's top-left
    // corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Passing this remembered source into the field lets the effect below observe the field's
        // presses; remember keeps the same instance, so the effect is not restarted.
        val interactionSource = remember { MutableInteractionSource() }
        // Tweens the arrow between 0 and -180 degrees each time expanded flips, so it points up
        // while the menu is open.
        val degrees by animateFloatAsState(
            targetValue = if (expanded) -180f else 0f, label = "arrow animation"
        )

        // Read here because a CompositionLocal cannot be read inside the effect's coroutine.
        val focus = LocalFocusManager.current

        // With readOnly true and an empty onValueChange, the shown text changes only through the
        // value passed in by the caller.
        outlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().height(Dimens.textFieldHeight),
            contentPadding = PaddingValues(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.contentVerticalPadding
            ),
            interactionSource = interactionSource,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.primary,
                cursorColor = AppColors.accent,
                focusedIndicatorColor = AppColors.accent,
                unfocusedIndicatorColor = AppColors.hint,
                placeholderColor = AppColors.hint
            ),
            readOnly = true,
            placeholder = { Text(label) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(degrees)
                )
            }
        )

        // The caller's content lambda supplies the items; dismissing by tapping outside goes
        // through onDismiss.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding), content = content
        )

        // The field is read-only, so a released press toggles the menu instead of editing.
        LaunchedEffect(interactionSource) {
            // Only Release toggles, so a press that ends as a Cancel, for example when a scroll
            // takes over the gesture, opens nothing. The collection runs until the field leaves
            // composition.
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    onClick()
                    // The press gives the read-only field focus, and clearing it keeps the accent
                    // focus indicator and cursor from staying on after the toggle.
                    focus.clearFocus()
                }
            }
        }
    }
}
