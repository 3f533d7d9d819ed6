/*
 * Draws a centred row of clickable star icons for picking a rating. The selected star's zero-based
 * index lives in local Compose state. Each tap updates that state and reports a one-based rating
 * to the caller. Stars up to and including the selection are tinted yellow and the rest gray.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun RatingsGroup(
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier,
    count: Int = 5,
    defaultSelected: Int = -1,
) {
    // -1 means nothing is selected, so every star is gray. Without remember keys the value is
    // seeded from defaultSelected only on first composition, and later changes to that argument
    // have no effect.
    var selectedRatingIndex by remember { mutableStateOf(defaultSelected) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one star per index; a count of 0 or less gives an empty row.
        for (index in 0 until count) {
            // The content description passes index + 1, so stars are announced as 1 to count. With
            // a selection of 2 and count 5, indices 0 to 2 are yellow and 3 to 4 are gray.
            Icon(
                painter = painterResource(id = R.drawable.ic_rating_star),
                contentDescription = stringResource(R.string.star_content_description, index + 1),
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 24.dp)
                    ) {
                        // Tapping the star at index 2 stores 2 and reports rating 3. Tapping the
                        // same star again reports the same rating and does not clear the
                        // selection.
                        selectedRatingIndex = index
                        onRatingChanged(selectedRatingIndex + 1)
                    }
                    .padding(AppDimens.SPACING_MEDIUM_SMALL),
                tint = if (index <= selectedRatingIndex) AppColors.STAR_YELLOW else AppColors.TERTIARY_LIGHT_GRAY
            )
        }
    }
}
