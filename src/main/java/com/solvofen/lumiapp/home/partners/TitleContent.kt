/*
 * Shows the search title string as one body-styled Text in the muted text colour, with typography
 * read from the LocalAppTypography composition local.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

internal object TitleContent {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.search_title),
            color = AppColors.mutedText,
            style = LocalAppTypography.current.body
        )
    }

}
