package com.solvofen.lumiapp.home.details.ui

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
import io.realm.h_2
import com.solvofen.lumiapp.designsystem.foundation.Dimens

fun LazyListScope.BenefitsItem(
    onClick: () -> Unit,
    onBenefitClick: (CarBenefit) -> Unit
) {
    // The whole benefits block is one lazy item, so every row is composed even when off screen.
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            VerticalSpacer(Dimens.sectionSpacing)
            ServiceActionItem(
                stringResource(2132017676),
                stringResource(2132017678),
                onClick
            )
            VerticalSpacer(Dimens.headerSpacing)
            // Rows follow CarBenefit declaration order; a new entry gets a row with no change
            // here.
            for (benefit in CarBenefit.entries.toList()) {
                // One clickable, full-width row per benefit
                val actionButtonModifier = h_2.d(Modifier, false, 0.0f, { onBenefitClick(benefit) }, 7)
                    .fillMaxWidth()
                    .wrapContentHeight()
                // Padding comes after the click modifier, so the padded margin is part of the
                // touch target.
                BenefitItem(
                    benefit,
                    actionButtonModifier
                        .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.rowPadding)
                )
            }
            VerticalSpacer(Dimens.sectionSpacing)
            SectionDivider()
        }
    }
}
