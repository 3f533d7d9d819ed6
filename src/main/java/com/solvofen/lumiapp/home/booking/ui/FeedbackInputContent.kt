/*
 * Renders the feedback form used by the review dialog: a bold heading, a thank-you line, a
 * multi-line text field and a submit button, stacked in a padded column. The text lives in a
 * MutableState owned by the caller, so the field and the button share one value that lasts across
 * this composable's recompositions.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R

@Composable
fun FeedbackInputContent(
    onSubmit: (String) -> Unit,
    textState: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.rate_us),
            modifier = Modifier.padding(8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.thank_you_for_reviewing_we_are_glad_to_hear_that_you_are_satisfied_with_the_experience),
            modifier = Modifier.padding(8.dp),
            fontSize = 14.sp
        )

        // Each keystroke is written straight back into textState, and the field shows only what
        // that state holds, so without this write the input would not change.
        OutlinedTextField(value = textState.value,
            onValueChange = { value ->
                textState.value = value
            }, modifier = Modifier
                .padding(top = 16.dp)
                .height(130.dp), label = BookingUiLambdas.plainText)

        // The text is read at click time, so onSubmit gets exactly what was typed, which may be
        // empty; the button sits at the end edge although the column aligns to the start.
        Button(
            onClick = { onSubmit(textState.value) },
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.End), content = BookingUiLambdas.styledTextButton
        )
    }
}
