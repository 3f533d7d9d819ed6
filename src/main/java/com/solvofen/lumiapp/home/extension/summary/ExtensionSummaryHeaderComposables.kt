/*
 * Holds the summary header's loading skeleton as a composable lambda, with every size and gap
 * taken from Dimens and the bar shape from placeholderShape.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.components.HeightSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor

/**
 * Loading placeholder for the summary header. Two skeleton-coloured bars sit stacked from the top
 * start.
 */
val headerLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fraction applies to the width left inside the column's padding. If that width is
        // 300dp, this bar is 180dp wide and the next one 240dp.
        Box(
            modifier = Modifier
                .height(Dimens.placeholderTitleHeight)
                .fillMaxWidth(0.6f)
                .background(skeletonColor, placeholderShape),
        )

        // Column's Top arrangement adds no gap between children, so the spacer is what keeps the
        // bars apart.
        HeightSpacer(Dimens.placeholderSpacing)

        // The subtitle bar is wider than the title bar (0.8 against 0.6), so it reads as a short
        // heading above a longer line.
        Box(
            modifier = Modifier
                .height(Dimens.placeholderSubtitleHeight)
                .fillMaxWidth(0.8f)
                .background(skeletonColor, placeholderShape),
        )

    }

}
