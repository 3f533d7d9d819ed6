/*
 * Draws a tappable loyalty card that summarises a fleet extension and expands to show the detailed
 * breakdown. A saveable boolean drives two things: the animated rotation of the header arrow and
 * the visibility of ExpandedSummaryContent. Tapping anywhere on the card flips that flag. The
 * value strings are only forwarded, except that extensionFleetValue is also parsed to pick the
 * plural form of the title.
 */
@file:JvmName("FleetSummaryCard")

package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.component.SelectableCard
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.LoyaltyCardHero

@Composable
internal fun showFleetSummary(
    programConfig: LoyaltyProgramClientConfig,
    currentFleetValue: String,
    extensionFleetValue: String,
    totalNewFleetValue: String,
    customerIdentifier: String,
    valueType: String,
    modifier: Modifier
) {
    // rememberSaveable keeps the expanded flag across recomposition and saved-state restore, such
    // as a configuration change; the card starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the down arrow turns to point up while expanded and
    // back again when collapsed.
    val rotation by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f, label = "ExpandCollapseIcon")

    // isSelected is fixed at false; the click handler is used only to toggle expansion.
    SelectableCard(
        isSelected = false,
        onClick = { isExpanded = !isExpanded }, modifier = modifier,
        paddingValues = PaddingValues(Dimens.cardPadding)
    ) {
        val typography = LocalAppTypography.current

        // Header with the expand/collapse indicator rotated by the animated angle
        LoyaltyCardHero(
            programConfig,
            {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation)
                )
            },
            Modifier
                .fillMaxWidth()
                .height(Dimens.headerHeight)
        )

        HeightSpacer(Dimens.itemSpacing)

        // extensionFleetValue must parse as an Int, otherwise toInt throws NumberFormatException.
        // The first parsed value picks the plural form and the second fills the placeholder, so
        // "3" selects the form for 3 and shows 3.
        Text(
            text = pluralStringResource(
                programConfig.cardTitle,
                extensionFleetValue.toInt(),
                extensionFleetValue.toInt()
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            style = typography.labelLarge
        )

        HeightSpacer(Dimens.itemSpacing)

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            text = customerIdentifier,
            style = typography.body,
            color = AppColors.valueText
        )

        // The breakdown is composed only while expanded, and AnimatedVisibility animates it in and
        // out rather than swapping it instantly.
        AnimatedVisibility(visible = isExpanded) {
            ExpandedSummaryContent(
                valueType = valueType,
                currentFleetValue = currentFleetValue,
                extensionFleetValue = extensionFleetValue,
                totalNewFleetValue = totalNewFleetValue
            )
        }
        HeightSpacer(Dimens.contentPadding)
    }
}
