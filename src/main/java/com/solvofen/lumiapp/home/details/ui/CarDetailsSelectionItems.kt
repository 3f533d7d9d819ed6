/*
 * Draws the selectable rows of the car details sections. The radio and checkbox variants both
 * delegate to the private SelectionItem and differ only in the trailing mark they pass as a slot.
 * SelectionItem lays out the icon, a weighted text column and that mark, and colours the border
 * from the selected flag. The click callback reaches only the mark, not the whole row.
 * VerticalLine stands apart as a plain coloured box.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * One choice of a details section (insurance cover, mileage): icon, title and price on one line,
 * the description under them, and a radio mark; the outline turns primary when [selected].
 */
@Composable
fun RadioSelectionItem(
    selected: Boolean,
    title: String,
    price: String,
    description: String,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) = SelectionItem(selected, title, price, description, icon, modifier) {
    // The radio shows the caller's selected value, so it changes only after the caller updates
    // that value in response to onClick.
    RadioButton(
        selected = selected,
        onClick = onClick,
        colors = RadioButtonDefaults.colors(selectedColor = AppColors.Primary)
    )
}

/** An add-on the renter can take or leave: as [RadioSelectionItem], with a check box. */
@Composable
fun CheckboxSelectionItem(
    checked: Boolean,
    title: String,
    price: String,
    description: String,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) = SelectionItem(checked, title, price, description, icon, modifier) {
    // The new checked value the Checkbox reports is dropped. onClick alone tells the caller, and
    // the box keeps showing whatever checked is passed in.
    Checkbox(
        checked = checked,
        onCheckedChange = { onClick() },
        colors = CheckboxDefaults.colors(checkedColor = AppColors.Primary)
    )
}

/**
 * The shared frame for both item kinds; mark is the trailing slot that each public variant fills.
 */
@Composable
private fun SelectionItem(
    selected: Boolean,
    title: String,
    price: String,
    description: String,
    icon: @Composable () -> Unit,
    modifier: Modifier,
    mark: @Composable () -> Unit,
) {
    val shape = LocalAppShapes.current.medium
    val typography = LocalTypography.current
    // The border colour is the frame's only cue for selection. Padding comes after border in the
    // chain, so the spacing sits inside the outline.
    Row(
        modifier = modifier
            .border(Dimens.BorderWidth, if (selected) AppColors.Primary else AppColors.Outline, shape)
            .padding(Dimens.SpacingS),
        verticalAlignment = Alignment.Top
    ) {
        icon()
        WidthSpacer(Dimens.SpacingS)
        // weight(1f) gives the text column all the width left after the icon, the spacer and the
        // mark. A long title therefore wraps instead of pushing the mark off the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title takes the spare width of the inner row, which keeps the price flush at
                // its end.
                Text(text = title, modifier = Modifier.weight(1f), color = AppColors.TextPrimary, style = typography.labelLarge)
                Text(text = price, color = AppColors.TextPrimary, style = typography.labelLarge)
            }
            HeightSpacer(Dimens.SpacingXxs)
            Text(text = description, color = AppColors.TextTertiary, style = typography.bodySmall)
        }
        mark()
    }
}

/** A plain upright line of [color], sized by [modifier]. */
@Composable
fun VerticalLine(modifier: Modifier, color: Color) {
    // The Box has no size of its own, so it draws nothing unless the modifier gives it a width and
    // a height.
    Box(modifier = modifier.background(color))
}
