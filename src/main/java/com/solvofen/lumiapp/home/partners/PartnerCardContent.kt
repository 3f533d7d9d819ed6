/*
 * Builds the partner card body inside a BoxScope, reading typography from LocalAppTypography and
 * colours from AppColors, so both must be available in composition. The card is a full-width
 * vertical stack whose gaps all use Dimens.cardSpacing, and it ends in a vertically centred
 * call-to-action row.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Content of the partner card: a Column with a title, a description and a call to action
 * followed by an arrow icon, separated by spacers.
 *
 * @suppress Internal composable
 */
internal object PartnerCardContent {

    @Composable
    operator fun invoke(scope: BoxScope) {

        with(scope) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Full-width modifier shared by the texts and the call to action row
                val fullWidth = remember { Modifier.fillMaxWidth() }

                Text(
                    text = stringResource(id = R.string.partner),
                    modifier = fullWidth,
                    style = LocalAppTypography.current.heading6,
                    color = AppColors.titleText
                )

                HeightSpacer(height = Dimens.cardSpacing)

                Text(
                    text = stringResource(id = R.string.description),
                    modifier = fullWidth,
                    style = LocalAppTypography.current.body,
                    color = AppColors.bodyText
                )

                HeightSpacer(height = Dimens.cardSpacing)

                // Vertical centring keeps the arrow level with the button label whatever the
                // label's line height.
                Row(
                    modifier = fullWidth,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label has no width modifier, so it takes only its own width and the icon
                    // sits directly after it.
                    Text(
                        text = stringResource(R.string.call_to_action),
                        style = LocalAppTypography.current.button,
                        color = AppColors.actionText
                    )

                    // A null contentDescription makes accessibility services skip the icon and
                    // read only the label, and the auto-mirrored arrow flips direction in
                    // right-to-left layouts.
                    Icon(
                        imageVector = Icons.AutoMirrored.Sharp.KeyboardArrowRight,
                        contentDescription = null,
                        tint = AppColors.actionText,
                        modifier = Modifier.size(Dimens.arrowIconSize)
                    )
                }
            }
        }

    }

}
