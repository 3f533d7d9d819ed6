/*
 * Renders the account-deletion explanation screen as one vertical column: a subtitle, a
 * description, a divider, a "what happens next" heading, a bulleted list built from a single
 * string resource, a closing point and a full-width delete button. Every text, the divider and the
 * button share one remembered horizontal-padding modifier. A ColumnWeightSpacer sits between the
 * closing point and the button. The button is the only interactive element, and it forwards
 * straight to the caller's onClickDelete.
 */
package com.solvofen.lumiapp.home.profile.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.ColumnWeightSpacer
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
internal fun DeleteAccountContent(
    modifier: Modifier,
    onClickDelete: () -> Unit,
) {
    Column(modifier = modifier) {
        HeightSpacer(height = Dimens.dimension8x)

        // remember keeps one modifier instance across recompositions for all padded children. The
        // button chains fillMaxWidth onto it, which builds a new modifier and leaves the shared
        // one unchanged.
        val horizontalPadding = remember {
            Modifier
                .padding(
                    horizontal = Dimens.dimension8x,
                )
        }

        Text(
            text = stringResource(id = R.string.delete_account_subtitle),
            color = AppColors.HeadingText,
            style = LocalAppTypography.current.button,
            modifier = horizontalPadding
        )
        HeightSpacer(height = Dimens.dimension8x)

        Text(
            text = stringResource(id = R.string.delete_account_description),
            color = AppColors.BodyText,
            style = LocalAppTypography.current.body,
            modifier = horizontalPadding
        )

        HeightSpacer(height = Dimens.dimension8x)
        Divider(modifier = horizontalPadding)
        HeightSpacer(height = Dimens.dimension8x)

        Text(
            text = stringResource(id = R.string.what_happens_next),
            color = AppColors.HeadingText,
            style = LocalAppTypography.current.button,
            modifier = horizontalPadding
        )

        HeightSpacer(height = Dimens.dimension8x)

        // The resource is read as one bullet per line.
        val bulletPoints = stringResource(id = R.string.what_happens_next_bullets)

        // Wrapped lines are indented by the body font size
        val highlights = buildAnnotatedString {
            // The paragraph style covers the whole appended block, and first lines get no indent,
            // so each bullet sits at the padded edge.
            withStyle(
                ParagraphStyle(
                    textIndent = TextIndent(restLine = LocalAppTypography.current.body.fontSize)
                )
            ) {
                // Each segment becomes a bullet, two tabs, the text and a newline. For example,
                // "A\nB" gives two bullet lines. A trailing newline in the resource adds an empty
                // bullet, and an empty resource gives one bullet with no text.
                bulletPoints
                    .split("\n")
                    .forEach {
                        append("•\t\t$it\n")
                    }
            }
        }


        Text(
            text = highlights,
            color = AppColors.SecondaryText,
            style = LocalAppTypography.current.body,
            modifier = horizontalPadding
        )

        // This point is a separate Text outside the styled block, so it gets no bullet and no
        // hanging indent.
        Text(
            text = stringResource(id = R.string.what_happens_next_last_point),
            color = AppColors.SecondaryText,
            style = LocalAppTypography.current.body,
            modifier = horizontalPadding
        )

        HeightSpacer(height = Dimens.dimension8x)

        ColumnWeightSpacer()

        HeightSpacer(height = Dimens.dimension8x)

        DsButton(
            text = stringResource(id = R.string.delete_account),
            onClick = onClickDelete,
            modifier = horizontalPadding
                .fillMaxWidth()
        )

        HeightSpacer(height = Dimens.dimension8x)
    }
}
