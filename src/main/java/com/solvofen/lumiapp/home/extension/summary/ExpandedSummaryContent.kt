/*
 * Builds the detail block that appears when the fleet summary card is expanded. It shows a
 * divider, three label-and-value rows and a shaded note. Every label and the note message are
 * string resources formatted with valueType. The three values are already-formatted strings shown
 * exactly as passed, with no arithmetic or parsing here.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
internal fun ExpandedSummaryContent(
    valueType: String,
    currentFleetValue: String,
    extensionFleetValue: String,
    totalNewFleetValue: String
) {
    // Read once from the composition local so every row below uses the same app type scale.
    val typography = LocalAppTypography.current

    Column(Modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.contentPadding)
    ) {
        HeightSpacer(Dimens.sectionSpacing)
        Divider(color = AppColors.divider)
        HeightSpacer(Dimens.sectionSpacing)

        Row(Modifier.fillMaxWidth()) {
            // Weight 1f gives the label all the width left after the unweighted value is measured,
            // which pushes the value to the right edge; the same pattern repeats in each row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.label_current_cl_, valueType),
                style = typography.body
            )
            Text(
                modifier = Modifier,
                text = currentFleetValue,
                style = typography.body
            )
        }

        HeightSpacer(Dimens.itemSpacing)
        Row(Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.label_new_cl_, valueType),
                style = typography.body
            )
            Text(
                modifier = Modifier,
                text = extensionFleetValue,
                style = typography.body
            )
        }

        HeightSpacer(Dimens.itemSpacing)
        Row(Modifier.fillMaxWidth()) {
            // The total row switches both texts to the button style so it stands apart from the
            // two body-style rows above.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.your_fleet_new_cl, valueType),
                style = typography.button
            )
            Text(
                modifier = Modifier,
                text = totalNewFleetValue,
                style = typography.button
            )
        }
        HeightSpacer(Dimens.sectionSpacing)

        // Background comes before padding in the chain, so the shaded rectangle covers the padded
        // area; swapping them would leave the padding unshaded.
        SummaryItem(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.divider, shape = RectangleShape)
                .padding(Dimens.contentPadding),
            headingText = stringResource(R.string.label_note),
            labelMessage = stringResource(id = R.string.message_extension_expand, valueType)
        )
    }
}
