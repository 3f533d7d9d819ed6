/*
 * Draws a row of tappable star icons and keeps the index of the last one tapped. primaryValue sets
 * how many icons appear, and secondaryValue sets the starting index, with the default -1 leaving
 * every star inactive. Each tap stores the index locally and then passes it to onRatingChanged.
 * Any icon whose index is at or below the stored index gets the active drawable and tint.
 */
@file:JvmName("RatingBarKt")

package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R

@Composable
fun RatingBar(
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier,
    primaryValue: Int = 5,
    secondaryValue: Int = -1,
) {
    // remember has no key, so secondaryValue is read only once; a later change to it does not
    // reset the selection.
    var rating by remember {
        mutableStateOf(secondaryValue)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // For example, with 5 icons and rating 2, indices 0 to 2 are active and 3 to 4 inactive.
        // The descriptions use index + 1, so they read 1 to 5.
        repeat(primaryValue) { index ->
            Icon(
                painter = painterResource(if (index <= rating) R.drawable.ic_calender_start else R.drawable.ic_calender_past),
                contentDescription = stringResource(R.string.star_number_start, index + 1),
                modifier =
                    Modifier
                        .size(40.dp)
                        .clickable(remember { MutableInteractionSource() }, ripple(bounded = false, radius = 24.dp)) {
                            // The callback receives the zero-based index, so tapping the third
                            // star reports 2, not 3.
                            rating = index
                            onRatingChanged(rating)
                        }
                        .padding(Dimens.iconPadding),
                tint = if (index <= rating) AppColors.starActive else AppColors.starInactive,
            )
        }
    }
}
