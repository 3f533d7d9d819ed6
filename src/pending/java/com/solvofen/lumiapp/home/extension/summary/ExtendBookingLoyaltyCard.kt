/*
 * Shows a tappable card that summarises how a booking extension changes a customer's loyalty
 * balance. A loyalty card header, a plural title and the customer identifier are always visible. A
 * single saveable boolean, flipped by tapping anywhere on the card, drives both the expand icon's
 * rotation and the visibility of a breakdown section. That section lists the current value, the
 * extension's estimate and the new total, then ends with an info message. All figures arrive as
 * preformatted strings and are displayed as given; only extensionFleetValue is parsed, to choose
 * the title's plural form.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import colors.Palette
import com.solvofen.lumiapp.common.ui.LoyaltyCard
import com.solvofen.lumiapp.common.ui.LoyaltyProgramConfig
import com.solvofen.lumiapp.core.util.R as CoreUtilR
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.SelectableCard
import com.solvofen.lumiapp.designsystem.foundation.LocalColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import icons.AppIcons

/**
 * The opt-in covers pluralStringResource, which is marked as experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExtendedBookingLoyaltyCard(
    programConfig: LoyaltyProgramConfig,
    currentFleetValue: String,
    extensionFleetValue: String,
    totalNewFleetValue: String,
    customerIdentifier: String,
    valueType: String,
    modifier: Modifier
) {
    // Saveable state keeps the card open or closed across configuration changes such as rotation.
    // Every card starts collapsed.
    var isExpanded: Boolean by rememberSaveable { mutableStateOf(value = false) }
    // The expand icon's rotation animates between 0 and 180 degrees, so it points the other way
    // while the details are shown.
    val expandInterpolation: Float by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "ExpandCollapseIcon"
    )
    // Both the rotation target and the AnimatedVisibility below read this one state value, so the
    // icon direction and the breakdown rows always change together.
    val onToggle: () -> Unit = {
        isExpanded = !isExpanded
    }

    // The whole card is the toggle target and never shows a selected state. The icon has no
    // content description because the card itself carries the only action.
    SelectableCard(
        onClick = onToggle,
        selected = false,
        contentPadding = PaddingValues(all = AppDimens.cardPadding),
        modifier = modifier
    ) {
        // The arguments are positional: the config first, then the icon lambda as the card's extra
        // content, then a modifier that fixes the card to full width and a set height.
        LoyaltyCard(
            programConfig,
            {
                // Because the animated angle is read inside the graphicsLayer block, each
                // animation frame updates only the layer's rotation and does not recompose the
                // Icon.
                Icon(
                    imageVector = AppIcons.expand(),
                    contentDescription = null,
                    tint = LocalColors.current.iconTint,
                    modifier = Modifier
                        .size(AppDimens.iconSize)
                        .graphicsLayer { rotationZ = expandInterpolation }
                )
            },
            Modifier
                .fillMaxWidth()
                .height(AppDimens.loyaltyCardHeight)
        )
        // This spacer separates the loyalty card graphic from the text beneath it.
        ColumnSpacer(AppDimens.rowSpacing)
        // extensionFleetValue is parsed twice, once as the plural quantity and once as the format
        // argument. For example, "3" selects the plural form for 3 and fills in 3. The string must
        // be a plain integer: a value such as "2.5" or "" makes toInt throw NumberFormatException
        // during composition.
        Text(
            text = pluralStringResource(
                programConfig.cardTitle,
                extensionFleetValue.toInt(),
                extensionFleetValue.toInt(),
            ),
            style = LocalTypography.current.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.horizontalPadding)
        )
        // This spacer separates the title from the identifier line.
        ColumnSpacer(AppDimens.rowSpacing)
        // The secondary colour keeps the identifier visually below the title in emphasis, while
        // sharing the title's horizontal padding.
        Text(
            text = customerIdentifier,
            style = LocalTypography.current.body,
            color = Palette.secondaryText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.horizontalPadding)
        )

        // The breakdown rows are composed only while expanded, and appear and disappear with an
        // animation.
        AnimatedVisibility(visible = isExpanded) {
            // The horizontal padding here matches the header texts, so the breakdown lines up with
            // the title and identifier above it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.horizontalPadding)
            ) {
                // Equal section spacing on both sides sets the divider apart from the header and
                // from the first row.
                ColumnSpacer(AppDimens.sectionSpacing)
                // The divider uses the same colour as the info message background further down.
                Divider(
                    color = Palette.surfaceVariant
                )
                // This spacer separates the divider from the first breakdown row.
                ColumnSpacer(AppDimens.sectionSpacing)
                // The first row pairs the label for the current balance with currentFleetValue.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Weight 1 lets the label take the leftover width, which pushes each value to
                    // the end edge of its row.
                    Text(
                        text = stringResource(
                            id = CoreUtilR.string.current_loyalty_value_str,
                            valueType
                        ),
                        style = LocalTypography.current.body,
                        modifier = Modifier
                            .weight(1f)
                    )
                    // With no weight, the value is measured at its natural width, and the weighted
                    // label takes whatever width remains.
                    Text(
                        text = currentFleetValue,
                        modifier = Modifier,
                        style = LocalTypography.current.body
                    )
                }
                // Row spacing is uniform between the three breakdown rows.
                ColumnSpacer(AppDimens.rowSpacing)
                // The second row shows the estimate that the extension adds.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Every row label is formatted with valueType, so changing that string renames
                    // the unit in all three labels at once.
                    Text(
                        text = stringResource(
                            id = CoreUtilR.string.estimate_loyalty_value_str,
                            valueType
                        ),
                        style = LocalTypography.current.body,
                        modifier = Modifier
                            .weight(1f)
                    )
                    // This row shows the same string that sets the title's plural quantity, here
                    // in its unparsed form.
                    Text(
                        text = extensionFleetValue,
                        modifier = Modifier,
                        style = LocalTypography.current.body
                    )
                }
                // This spacer separates the estimate row from the total row.
                ColumnSpacer(AppDimens.rowSpacing)
                // The third row shows the resulting total.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The headline style on both label and value sets the resulting total apart
                    // from the two values above it.
                    Text(
                        text = stringResource(
                            id = CoreUtilR.string.expected_new_balance_str,
                            valueType
                        ),
                        style = LocalTypography.current.headline,
                        modifier = Modifier
                            .weight(1f)
                    )
                    // The total is displayed exactly as passed in and is not computed from the two
                    // values above, so the caller must keep the three figures consistent.
                    Text(
                        text = totalNewFleetValue,
                        modifier = Modifier,
                        style = LocalTypography.current.headline
                    )
                }

                // Section spacing, wider than the gap between rows, separates the totals from the
                // info message.
                ColumnSpacer(AppDimens.sectionSpacing)
                // The warning text takes the same valueType as the row labels, so they all name
                // the same unit.
                InfoMessage(
                    title = stringResource(CoreUtilR.string.important),
                    text = stringResource(CoreUtilR.string.important_loyalty, valueType),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Palette.surfaceVariant)
                        .padding(all = AppDimens.horizontalPadding)
                )
            }
        }

        // This spacer sits outside AnimatedVisibility, so the card keeps the same bottom space
        // whether it is expanded or collapsed. It reuses the horizontal padding value as a height.
        ColumnSpacer(AppDimens.horizontalPadding)
    }
}
