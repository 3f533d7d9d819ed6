package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * The PartnerOptionItem class is the content of a dropdown menu item that displays the text of a
 * [CompanyPartnerOption].
 *
 * @property option The partner option to display.
 */
internal class PartnerOptionItem(
    private val option: CompanyPartnerOption,
) {

    /**
     * Shows only the option's string resource. The RowScope parameter lets a dropdown item's row
     * content call this directly.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(id = option.text),
            color = AppColors.bodyText,
            style = LocalAppTypography.current.body
        )
    }

}
