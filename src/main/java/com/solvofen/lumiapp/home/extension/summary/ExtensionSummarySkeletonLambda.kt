/*
 * Draws the loading placeholder for the extension summary: two left-aligned blocks, one over the
 * other, filled with the skeleton color. The block heights follow the large and small line
 * heights, standing in for a heading and a shorter body line. The whole column is inset by the
 * card padding.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor

/**
 * It has no parameters, so every invocation draws the same placeholder and reads no data.
 */
internal val extensionSummarySkeletonLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.cardPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Upper block: large line height at 60% of the padded width. On a 300dp content width it
        // spans 180dp.
        Box(
            modifier = Modifier
                .height(height = AppDimens.lineHeightLarge)
                .fillMaxWidth(fraction = 0.6f)
                .background(color = skeletonColor, shape = placeholderShape)
        )
        // This small gap keeps the two blocks visually separate instead of merging into one shape.
        ColumnSpacer(space = AppDimens.spacingSmall)
        // Lower block: small line height at 80% of the width, so it is wider than the upper one
        // (240dp on a 300dp width).
        Box(
            modifier = Modifier
                .height(height = AppDimens.lineHeightSmall)
                .fillMaxWidth(fraction = 0.8f)
                .background(color = skeletonColor, shape = placeholderShape)
        )
    }
}
