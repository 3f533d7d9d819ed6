/*
 * Draws a static loading placeholder for the extension summary: a fixed-height empty card, stacked
 * grey bars of varying height and width, and a bottom row with a two-bar column beside a wide
 * block. Every bar is a Box filled with skeletonColor and shaped by placeholderShape, with gaps
 * from ColumnSpacer and RowSpacer. Only the bottom row uses shimmerBackground; the upper bars have
 * plain backgrounds. The caller's modifier sizes the outer column, and each bar's width is a
 * fraction of the width passed down to it.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.LmCard
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.shimmerBackground
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor

/**
 * Every placeholder bar here uses this shape, so changing the corner radius reshapes all of them
 * at once.
 */
val placeholderShape = RoundedCornerShape(AppDimens.cornerRadius)

@Composable
fun ExtensionSummarySkeleton(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the height is fixed, and the empty content lambda leaves the card blank.
        LmCard(modifier = Modifier.height(82.dp), content = {
        })
        ColumnSpacer(AppDimens.spacingLarge)

        // fillMaxWidth takes a fraction of the available width: in a 360dp-wide column this bar is
        // 108dp, the 0.4f bar below 144dp and the 0.2f bar 72dp.
        Box(
            modifier = Modifier
                .height(AppDimens.barHeightLarge)
                .fillMaxWidth(0.3f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        ColumnSpacer(AppDimens.spacingMedium)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightMedium)
                .fillMaxWidth(0.4f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        ColumnSpacer(AppDimens.spacingSmall)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightSmall)
                .fillMaxWidth(0.2f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        // From here a Large 0.3f bar and a Medium 0.4f bar repeat twice more, with XSmall gaps
        // between pairs and Medium gaps within each pair.
        ColumnSpacer(AppDimens.spacingXSmall)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightLarge)
                .fillMaxWidth(0.3f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        ColumnSpacer(AppDimens.spacingMedium)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightMedium)
                .fillMaxWidth(0.4f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        ColumnSpacer(AppDimens.spacingXSmall)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightLarge)
                .fillMaxWidth(0.3f)
                .background(color =skeletonColor, shape = placeholderShape)
        )

        ColumnSpacer(AppDimens.spacingMedium)

        Box(
            modifier = Modifier
                .height(AppDimens.barHeightMedium)
                .fillMaxWidth(0.4f)
                .background(color = skeletonColor, shape = placeholderShape)
        )

        // Unlike the other vertical gaps, this spacer gets the Float 1f instead of a Dimens size.
        ColumnSpacer(1f)

        // The shimmer modifier comes before the top padding in the chain, so the shimmer also
        // covers the padded band above the row's contents.
        Row(
            modifier = shimmerBackground(skeletonColor)
                .fillMaxWidth()
                .padding(top = AppDimens.spacingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This column has no width modifier, so its bars' fractions resolve against the width
            // the Row offers it, not the outer column's width.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .height(AppDimens.barHeightSmall)
                        .fillMaxWidth(0.3f)
                        .background(color = skeletonColor, shape = placeholderShape)
                )

                ColumnSpacer(AppDimens.spacingSmall)

                Box(
                    modifier = Modifier
                        .height(AppDimens.barHeightLarge)
                        .fillMaxWidth(0.22f)
                        .background(color = skeletonColor, shape = placeholderShape)
                )
            }

            RowSpacer(1f)

            // This is the only bar using barHeightWide, and it is the row's last child.
            Box(
                modifier = Modifier
                    .height(AppDimens.barHeightWide)
                    .fillMaxWidth(0.6f)
                    .background(color = skeletonColor, shape = placeholderShape)
            )
        }
    }
}
