/*
 * Lays out the first account-deletion step as a single column: a heading and rewards-balance note,
 * a divider, a second heading with a bulleted list of consequences, a warning line, and a
 * full-width delete button. The bullet list comes from one string resource split on newlines. The
 * only action is onClickDelete, passed straight to the button, and the composable keeps no state
 * of its own.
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
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import app.ui.components.ColumnWeightSpacer as WeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun Step1Content(
    modifier: Modifier,
    onClickDelete: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        val hGap = AppDimens.itemSpacing

        ColumnSpacer(hGap)

        // This shadows the modifier parameter. The outer modifier applies only to the Column,
        // while every child gets this horizontal padding. It is remembered with no keys, so it
        // keeps the hGap read on first composition.
        val modifier = remember {
            Modifier
                .padding(horizontal = hGap)
        }

        Text(
            text = stringResource(R.string.before_you_leave_delete_account),
            modifier = modifier,
            color = AppColors.textPrimary,
            style = LocalTypography.current.title
        )

        ColumnSpacer(hGap)

        Text(
            text = stringResource(R.string.your_current_rewards_balance),
            modifier = modifier,
            color = AppColors.textSecondary,
            style = LocalTypography.current.body
        )

        ColumnSpacer(hGap)

        // The divider takes the same padding, so it is inset to match the text rather than running
        // edge to edge.
        Divider(modifier = modifier)

        ColumnSpacer(hGap)

        Text(
            text = stringResource(R.string.when_the_account_is_permanently_deleted),
            modifier = modifier,
            color = AppColors.textPrimary,
            style = LocalTypography.current.title
        )


        ColumnSpacer(hGap)

        // Each newline-separated line of this resource becomes one bullet. An empty resource still
        // yields one bullet with no text, because split returns a single empty element.
        val items = stringResource(R.string.when_the_account_is_permanently_deleted_item1)
        Text(
            text = buildAnnotatedString {
                // Hanging indent so wrapped lines of a bullet line up with its text
                withStyle(
                    ParagraphStyle(
                        textIndent = TextIndent(restLine = LocalTypography.current.body.fontSize)
                    )
                ) {

                    // For "A\nB" this appends "•\t\tA\n•\t\tB\n". The newline after the last item
                    // leaves an empty final line above the warning Text, which has no spacer
                    // before it.
                    items.split("\n").forEach {
                        append('\u2022')
                        append("\t\t")
                        append(it)
                        append("\n")
                    }
                }
            },
            modifier = modifier,
            color = AppColors.textTertiary,
            style = LocalTypography.current.body
        )

        Text(
            text = stringResource(R.string.you_won_t_be_able_to_recover_the_account),
            modifier = modifier,
            color = AppColors.textTertiary,
            style = LocalTypography.current.body
        )

        // The fixed item spacings on both sides of WeightSpacer keep at least that gap between the
        // warning text and the button.
        ColumnSpacer(AppDimens.itemSpacing)
        WeightSpacer()
        ColumnSpacer(AppDimens.itemSpacing)

        DsButton(
            text = stringResource(R.string.yes_delete_my_account),
            onClick = onClickDelete,
            modifier = modifier.fillMaxWidth()
        )

        // This trailing spacer keeps the button off the column's bottom edge.
        ColumnSpacer(AppDimens.itemSpacing)
    }
}
