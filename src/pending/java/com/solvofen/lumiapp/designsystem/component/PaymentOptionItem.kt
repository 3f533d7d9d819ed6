package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The size is applied before dashedBorder, so the dashed outline traces the fixed addDashed box.
 * Icon and outline share AppColors.accent.
 */
internal val PaymentOptionItemKt: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier
            .size(AppDimens.addDashedWidth, AppDimens.addDashedHeight)
            .dashedBorder(
                BorderStroke(AppDimens.addDashedSize, AppColors.accent),
                RoundedCornerShape(AppDimens.addDashedRadius),
                AppDimens.addDashedLength,
                AppDimens.addDashedGap
            ),
        tint = AppColors.accent
    )
}
