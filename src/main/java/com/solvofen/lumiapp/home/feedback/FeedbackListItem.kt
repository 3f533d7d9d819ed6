/*
 * Provides two stateless feedback form rows that share one layout: a title in the primary text
 * colour, with content stacked from the top and aligned to the start. The rating row adds a
 * description and passes rating events to RatingsGroup through the caller's callback. The input
 * row shows a fixed-height outlined text field. Neither row keeps state of its own, so the screen
 * that uses them owns the rating and the text value.
 */
package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun FeedbackListItem(
    title: String,
    desc: String,
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = LocalTypography.current.title
        )

        ColumnSpacer(AppDimens.spacingSmall)

        Text(
            text = desc,
            color = AppColors.textSecondary,
            style = LocalTypography.current.body
        )

        ColumnSpacer(AppDimens.spacingLarge)

        // The callback is handed on unchanged, so each rating change reaches the caller directly.
        // The group fills the column's width whatever modifier the column received.
        RatingsGroup(
            onRatingChanged = onRatingChanged,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun MultilineInputItem(
    title: String,
    inputFieldValue: TextFieldValue,
    onInputChange: (TextFieldValue) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = LocalTypography.current.title
        )

        ColumnSpacer(AppDimens.spacingMedium)

        // This is a controlled field that shows only inputFieldValue. The caller must store the
        // value passed to onInputChange and pass it back, or typed text will not appear.
        OutlinedTextField(value = inputFieldValue,
            onValueChange = onInputChange,
            modifier = Modifier
                .height(126.dp)
                .fillMaxWidth(),
            textStyle = LocalTypography.current.input,
            placeholder = {
                Text(
                    text = stringResource(R.string.feedback_input_placeholder),
                    style = LocalTypography.current.input,
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AppColors.textPrimary,
                backgroundColor = Color.White,
                cursorColor = AppColors.cursor,
                unfocusedBorderColor = AppColors.border
            )
        )
    }
}
