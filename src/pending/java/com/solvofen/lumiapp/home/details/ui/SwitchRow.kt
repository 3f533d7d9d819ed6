/*
 * Draws one settings row with a title, a description, a tag text and a toggle, plus any content
 * the caller adds below them. The checked flag drives an animated float that is 0 when checked and
 * -1 when not, and that float feeds the drawBehind layer. The whole row and the toggle each get a
 * callback object built from the same onCheckedChange and checked. The modifier chain runs from
 * the caller's modifier through clip, clickable, drawBehind and border to padding.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.designsystem.component.clickable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import app.callbacks.ToggleClickLambda
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.layout.LayoutModifiers
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes as ThemeColorsLocal
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.common.compose.StyledText
import com.solvofen.lumiapp.common.ui.component.hijrah.BooleanCallbackLambda

/**
 * The row holds no checked state of its own; it only reports taps through onCheckedChange. The
 * caller must pass the new value back in as checked before the toggle and the animation will move.
 * modifier has no default, so every call site must supply one.
 */
@Composable
fun SwitchRow(
    checked: Boolean,
    title: String,
    titleTag: String,
    description: String,
    descriptionTagContent: @Composable ColumnScope.() -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) {


    // Create the animated offset
    val offset = animateFloatAsState(
        targetValue = if (checked) 0f else -1f
    )

    // Uses the same shape as the border below, so the clip and the outline line up.
    val clip = modifier.clip(ThemeColorsLocal.current.medium)
    // Keyed on both values so a tap never reports a stale checked state.
    val modifierClip = remember(onCheckedChange, checked) { BooleanCallbackLambda(1, onCheckedChange, checked) }
    // A new callback object is built each time checked flips, so clickable receives a new onClick
    // on every toggle.
    val clip1 = clip.clickable(onClick = modifierClip)
    // The indicator reads the state while drawing, so animation frames redraw without recomposing.
    val graphicsLayer = remember(offset) { AlphaLambda(offset, 0) }
    // Drawn after the clip, so the indicator at -1 stays hidden outside the shape.
    val padding = clip1.drawBehind(graphicsLayer).border(
        width = Dimens.borderWidth,
        color = AppColors.border,
        shape = ThemeColorsLocal.current.medium
    )

    // Padding comes last in the chain, so it insets the content without shrinking the clip, the
    // border or the drawn layer.
    Column(
        modifier = padding.padding(horizontal = Dimens.spaceMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        WidthSpacer(Dimens.spaceMedium)

        // Children sit left to right: the text column, the tag column, then the toggle, with a
        // spacer between each.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // 1. Text Content Area
            Column(modifier = LayoutModifiers.aspectRatio(Modifier, 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = title,
                    color = AppColors.primary,
                    style = LocalAppTypography.current.button,
                )
                WidthSpacer(Dimens.spaceSmall)

                Text(
                    text = description,
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.labelSmall,
                )
            }


            // This spacer separates the title and description from the tag.
            HeightSpacer(Dimens.spaceMedium)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {

                StyledText(
                    text = titleTag,
                    color = AppColors.primary,
                    style = LocalAppTypography.current.body,
                )
            }
            HeightSpacer(Dimens.spaceMedium)
            // The toggle and the row tap share the same callback and checked value.
            val offsetIn = remember(checked, onCheckedChange) { ToggleClickLambda(1, onCheckedChange, checked) }
            // The toggle reads the same checked value as the row, so both always show the state
            // the caller passed in.
            FavoriteToggle(
                isFavorite = checked,
                onFavorite = offsetIn
            )
        }

        // Caller content runs in this Column's scope, below the row and above the trailing spacer.
        // An empty lambda leaves only that spacer.
        descriptionTagContent()
        WidthSpacer(Dimens.spaceMedium)

    }
}
