/*
 * Renders the marketing consent prompt inside a column: a heading, an explanatory body text, and
 * two buttons, one to allow and one to decide later. It only reports clicks through onClickAgree
 * and onClickLater, so the caller decides what each choice stores and whether the sheet closes.
 * Because it is a ColumnScope extension, it must be called from a column, which also provides the
 * horizontal alignment used by the second button.
 */
package com.solvofen.lumiapp.home.search.marketing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle

@Composable
fun ColumnScope.ConsentButtons(
    onClickAgree: () -> Unit,
    onClickLater: () -> Unit,
) {
    WidthSpacer(Dimens.sheetTopPadding)
    Text(
        text = stringResource(R.string.we_need_your_permission),
        color = AppColors.textHeading,
        style = LocalAppTypography.current.heading2,
    )
    // The title spacing is used twice: for the spacer after the heading and for the vertical
    // padding of the later button.
    val space = Dimens.titleBottomSpacing
    WidthSpacer(space)
    Text(
        text = stringResource(R.string.lumi_wants_to_use_your_information_to_make_you_better),
        color = AppColors.textBody,
        style = LocalAppTypography.current.body,
    )
    WidthSpacer(Dimens.contentBottomSpacing)
    DsButton(
        text = stringResource(R.string.allow),
        onClick = onClickAgree,
        modifier = Modifier.fillMaxWidth(),
    )
    WidthSpacer(Dimens.buttonSpacing)
    // The later option is a text-link styled button, centered and wrapped to its content width,
    // while the allow button above fills the full width.
    DsButton(
        text = stringResource(R.string.consent_later),
        onClick = onClickLater,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .wrapContentWidth()
            .padding(horizontal = Dimens.innerSpacing, vertical = space),
        style = DsButtonStyle.TEXT_LINK_DEFAULT
    )
}
