/*
 * Adds one lazy-list item that stacks a full-width service action button, the discount status
 * section, a spacer and a divider, so they scroll as one unit.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.home.details.AppliedDiscountState
import app.ui.components.SectionDivider
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens

fun LazyListScope.ActionsItem(
    onClick: () -> Unit,
    enabled: Boolean,
    state: AppliedDiscountState
) {
    item {
        // stringResource is composable, so both lookups run inside the item content and not in the
        // LazyListScope builder.
        val title = stringResource(2132017661)
        val description = stringResource(2132017859)
        val actionButtonModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = Dimens.sectionSpacing, bottom = Dimens.headerBottomPadding)
        // The enabled flag reaches only this button; the discount section below takes no enabled
        // value.
        ServiceActionItem(
            title,
            description,
            { onClick() },
            modifier = actionButtonModifier,
            enabled = enabled
        )

        // The applied flag, label and message are read straight from state on each composition,
        // and the section gets horizontal padding of its own.
        DiscountSection(
            state.isApplied,
            state.label,
            state.message,
            Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth()
        )
        // The trailing spacer and divider keep this item apart from the next section.
        VerticalSpacer(Dimens.sectionSpacing)
        SectionDivider()
    }
}
