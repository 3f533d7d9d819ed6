/*
 * Holds a composable button label, the send-feedback string drawn in the surface colour, as one
 * shared value.
 */
package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors

internal object FeedbackScreenContentSingletons {

    /**
     * As a val on an object, this lambda is a single instance that is reused on every
     * recomposition.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_send_feedback),
            color = AppColors.surface,
            style = LocalTypography.current.button,
        )
    }
}
