/*
 * A composable lambda typed for a RowScope content slot that shows the localized car delivery
 * placeholder as bold accent text.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R

/**
 * Size and weight are fixed here rather than taken from LocalTypography.
 */
val carDeliveryLabelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.order_car_go_car_delivery_placeholder),
        color = AppColors.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
