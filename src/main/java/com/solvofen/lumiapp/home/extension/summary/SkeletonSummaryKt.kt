/*
 * Draws a static placeholder for a summary card with no state or animation. It stacks an empty
 * elevated surface, then three groups of rounded bars, then a footer row that follows a column
 * weight spacer. Every bar shares skeletonShape and skeletonColor, so changing either restyles all
 * placeholders at once. Heights and gaps come from Dimens, and widths are fractions of the width
 * the parent allows.
 */
@file:JvmName("SkeletonSummaryKt")

package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor
import app.ui.components.ColumnWeightSpacer
import app.ui.components.ElevatedSurface
import app.ui.components.HeightSpacer
import app.ui.components.RowWeightSpacer
import app.ui.components.borderTop
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * Shared by every bar in this file; it is a top-level val, so one shape instance is built once and
 * reused on every recomposition.
 */
val skeletonShape = RoundedCornerShape(Dimens.skeletonCornerRadius)

// Placeholder layout shown while the summary is loading
@Composable
internal fun SkeletonSummary(
    modifier: Modifier
) {
    // The caller's modifier applies only to this outer column; every inner element starts from a
    // fresh Modifier, so caller constraints never reach them directly.
    Column(modifier = modifier) {
        // Has a fixed 82dp height and empty content, and it is the only block here not painted
        // with skeletonColor.
        ElevatedSurface(modifier = Modifier.height(82.dp), content = {})

        HeightSpacer(Dimens.skeletonTopSpacing)

        // The first group is title (30%), value (40%) and caption (20%) bars. In a 300dp column
        // these are 90dp, 120dp and 60dp wide. The two later groups drop the caption bar.
        Box(
            modifier = Modifier
                .height(Dimens.titleBarHeight)
                .fillMaxWidth(0.3f)
                .background(skeletonColor, skeletonShape)
        )
        HeightSpacer(Dimens.itemSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.valueBarHeight)
                .fillMaxWidth(0.4f)
                .background(skeletonColor, skeletonShape)
        )
        HeightSpacer(Dimens.lineSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.captionBarHeight)
                .fillMaxWidth(0.2f)
                .background(skeletonColor, skeletonShape)
        )
        // Uses groupSpacing rather than itemSpacing, so the gap between groups is set apart from
        // the gap between bars within a group.
        HeightSpacer(Dimens.groupSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.titleBarHeight)
                .fillMaxWidth(0.3f)
                .background(skeletonColor, skeletonShape)
        )
        HeightSpacer(Dimens.itemSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.valueBarHeight)
                .fillMaxWidth(0.4f)
                .background(skeletonColor, skeletonShape)
        )
        HeightSpacer(Dimens.groupSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.titleBarHeight)
                .fillMaxWidth(0.3f)
                .background(skeletonColor, skeletonShape)
        )
        HeightSpacer(Dimens.itemSpacing)
        Box(
            modifier = Modifier
                .height(Dimens.valueBarHeight)
                .fillMaxWidth(0.4f)
                .background(skeletonColor, skeletonShape)
        )

        ColumnWeightSpacer()

        // The chain starts from a new Modifier inside borderTop, not from the caller's modifier.
        // The top padding adds itemSpacing between the row's top edge and its bars.
        Row(
            modifier = borderTop(skeletonColor, Modifier)
                .fillMaxWidth()
                .padding(top = Dimens.itemSpacing)
        ) {
            // The column wraps its widest child. With a 300dp row, the bars measure 90dp and 66dp,
            // so the column is 90dp wide.
            Column(modifier = Modifier) {
                Box(
                    modifier = Modifier
                        .height(Dimens.captionBarHeight)
                        .fillMaxWidth(0.3f)
                        .background(skeletonColor, skeletonShape)
                )
                HeightSpacer(Dimens.lineSpacing)
                Box(
                    modifier = Modifier
                        .height(Dimens.titleBarHeight)
                        .fillMaxWidth(0.22f)
                        .background(skeletonColor, skeletonShape)
                )
            }

            RowWeightSpacer()

            // Unweighted Row children are measured in order against the space that remains. In a
            // 300dp row, this bar gets a 210dp maximum after the 90dp column, so 0.6f gives 126dp,
            // not 180dp.
            Box(
                modifier = Modifier
                    .height(Dimens.footerBarHeight)
                    .fillMaxWidth(0.6f)
                    .background(skeletonColor, skeletonShape)
            )
        }
    }
}
