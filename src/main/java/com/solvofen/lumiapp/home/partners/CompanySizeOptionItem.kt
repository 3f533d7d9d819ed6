/*
 * Shows the localized text of one CompanySizeOption as a single body-styled line in the body text
 * colour, resolving the option's text field as a string resource id.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

internal class CompanySizeOptionItem(
    private val option: CompanySizeOption,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(id = option.text),
            color = AppColors.bodyText,
            style = LocalAppTypography.current.body
        )
    }

}
