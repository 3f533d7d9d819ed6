/*
 * Adds one lazy-list item with a header action followed by one clickable row for each CarBenefit
 * entry, each row reporting its own benefit through onBenefitClick, with spacing above and below
 * and a closing divider.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.designsystem.component.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SectionDivider
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens

fun LazyListScope.BenefitsItem(
    onClick: () -> Unit,
    onBenefitClick: (CarBenefit) -> Unit
) {
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            VerticalSpacer(Dimens.sectionSpacing)
            // The header reports through onClick, which is separate from the per-row benefit
            // callback.
            ServiceActionItem(
                stringResource(2132017676),
                stringResource(2132017678),
                onClick
            )
            VerticalSpacer(Dimens.headerSpacing)
            // Rows follow the declaration order of CarBenefit entries; each iteration captures its
            // own benefit, so a click on a row passes that row's value to onBenefitClick.
            for (benefit in CarBenefit.entries.toList()) {
                // One clickable, full-width row per benefit
                val actionButtonModifier = Modifier.clickable(onClick = { onBenefitClick(benefit) })
                    .fillMaxWidth()
                    .wrapContentHeight()
                // The click handler is placed ahead of the padding in the modifier chain, and the
                // padding is added to that chain.
                BenefitItem(
                    benefit,
                    actionButtonModifier
                        .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.rowPadding)
                )
            }
            // The bottom spacer matches the top one, and the divider that follows closes the item.
            VerticalSpacer(Dimens.sectionSpacing)
            SectionDivider()
        }
    }
}
