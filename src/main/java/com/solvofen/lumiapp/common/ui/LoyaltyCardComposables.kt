/*
 * Holds ready-made composable lambdas for card slots: an empty box body, a white trailing label,
 * three button-styled labels and an offer tag badge. They take no parameters, so their English
 * text is fixed. Each text lambda reads its style from LocalAppTypography.current, which resolves
 * only when the lambda runs inside a composition.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.designsystem.component.TagType
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.TagBadge
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

object LoyaltyCardComposables {
    val boxContentLambda: @Composable BoxScope.() -> Unit = {}

    val trailingContentLambda: @Composable () -> Unit = {
        Text(
            text = "Trailing Content",
            color = Color.White,
            style = LocalAppTypography.current.body
        )
    }

    /**
     * Select and Earn Points share the secondary color, while Selected switches to primary, so a
     * row can mark the chosen state by swapping only this lambda.
     */
    val selectLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Select",
            color = AppColors.secondary,
            style = LocalAppTypography.current.button
        )
    }

    val selectedLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Selected",
            color = AppColors.primary,
            style = LocalAppTypography.current.button
        )
    }

    val earnPointsLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Earn Points",
            color = AppColors.secondary,
            style = LocalAppTypography.current.button
        )
    }

    val offerTagLambda: @Composable () -> Unit = {
        TagBadge(
            type = TagType.OFFER,
            text = "2x Points",
            modifier = Modifier
        )
    }
}
