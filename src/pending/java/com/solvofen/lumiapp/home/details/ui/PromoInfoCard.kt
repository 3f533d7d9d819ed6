/*
 * Renders one selectable promo option as a bordered, clickable card. Selection shows in two
 * places: the background painted by DrawBehindToggleLambda and a radio control at the bottom.
 * Content stacks vertically as a title with its description, then a tag row that hosts
 * caller-supplied content, then the radio. The card never changes selected itself, so the caller
 * must update it in response to onClick.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.designsystem.component.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.common.compose.AppText
import app.ui.components.HeightSpacer
import app.ui.components.RadioOption
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes as ThemeColorsLocal

@Composable
fun promoInfoCard(
    selected: Boolean,
    title: String,
    titleTag: String,
    description : String,
    descriptionTagContent:  @Composable () -> Unit,
    onClick : () -> Unit,
    modifier: Modifier
){
    // drawBehind comes after clip, so the selected fill stays inside the rounded shape. padding
    // comes after drawBehind, so the fill also covers the padded area.
    Column(
        modifier = (modifier
                .clip(ThemeColorsLocal.current.medium)
                .border(
                    width = Dimens.borderWidth,
                    shape = ThemeColorsLocal.current.medium,
                    color = AppColors.cardBorder
                )).clickable(onClick = { onClick() })
            .drawBehind(DrawBehindToggleLambda(selected, 0))
            .padding(vertical = Dimens.defaultSpacing)

    ) {
        // This spacer adds to the Column's own vertical padding, giving a larger gap above the
        // title.
        HeightSpacer(Dimens.defaultSpacing)

        // Title and description
        Row(
            modifier = F4.n_2.y(Modifier, 1.0f).padding(top = Dimens.rowTopPadding)
        ) {
            Text(
                text = title,
                style = LocalAppTypography.current.heading3,
                color = AppColors.textPrimary
            )
            // A fixed titleSpacing gap separates the title from the description on the same line.
            WidthSpacer(Dimens.titleSpacing)
            AppText(
                text = description,
                style = LocalAppTypography.current.subHeading,
                color = AppColors.textSecondary
            )
        }

        HeightSpacer(Dimens.defaultSpacing)

        // Title tag and its content
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = Dimens.rowTopPadding)

        ) {
            AppText(
                text = titleTag,
                style = LocalAppTypography.current.heading3,
                color = AppColors.textPrimary
            )
            // The caller's content sits directly after the tag text in a vertically centred row,
            // with no spacer between them.
            descriptionTagContent()
        }

        HeightSpacer(height = Dimens.sectionSpacing)

        Row {
            // The radio gets the same onClick as the whole card, so tapping either one reports the
            // same event.
            RadioOption(selected = selected, onClick =onClick, false)
        }
        // This trailing spacer adds to the Column's bottom padding below the radio.
        HeightSpacer(height = Dimens.defaultSpacing)
    }
}
