/*
 * Shows the chosen extension period on an elevated surface as a title and a day count, with an
 * Edit link beside them. Both texts come straight from the ExtensionDurationInfo passed in, and
 * the click is forwarded unchanged through onClickEdit, so the function holds no state and any
 * editing is handled by the caller.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import summary.ExtensionDurationInfo
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.DsButton
import app.ui.components.ElevatedSurface
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle

@Composable
internal fun showExtensionPeriod(
    extensionPeriodModel: ExtensionDurationInfo,
    modifier: Modifier,
    onClickEdit: () -> Unit
) {
    // The caller's modifier applies only to the surface; the inner Row starts from a fresh
    // Modifier and fills the surface's width.
    ElevatedSurface(
        modifier = modifier,
    content = {
        val typography = LocalAppTypography.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text column take the width left after the spacer and the
            // wrap-content button, so long titles wrap rather than pushing the button out of the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = extensionPeriodModel.title,
                    color = AppColors.titleText,
                    style = typography.labelSmall
                )
                HeightSpacer(Dimens.textSpacing)
                // days is passed as the format argument of label_x_days, so the resource decides
                // how the number is worded.
                Text(
                    text = stringResource(id = com.solvofen.lumiapp.R.string.label_x_days, extensionPeriodModel.days),
                    color = AppColors.valueText,
                    style = typography.button
                )
            }
            WidthSpacer(Dimens.contentPadding)
            DsButton(
                text = stringResource(id = com.solvofen.lumiapp.R.string.action_edit),
                onClick = onClickEdit,
                style = DsButtonStyle.TEXT_LINK_DEFAULT,
                modifier = Modifier.wrapContentWidth()
            )
        }
    })
}
