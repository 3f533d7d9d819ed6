package app.ui.otp

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

/** Digits a code holds. */
private const val CODE_LENGTH = 6

/**
 * A one-time-code field: one box per digit over a number-pad text field. [focusedIndex] is the box
 * drawn as current when the code is empty; [isError] draws the boxes in the error colour;
 * [readOnly] takes no typing; [masked] shows a dot for each digit typed.
 */
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    focusedIndex: Int,
    isError: Boolean,
    readOnly: Boolean,
    masked: Boolean,
) {
    BasicTextField(
        value = value,
        onValueChange = { text -> onValueChange(text.filter(Char::isDigit).take(CODE_LENGTH)) },
        modifier = modifier,
        readOnly = readOnly,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                val current = if (value.isEmpty()) focusedIndex else value.length
                repeat(CODE_LENGTH) { index ->
                    val digit = value.getOrNull(index)?.let { if (masked) "•" else it.toString() } ?: ""
                    val color = when {
                        isError -> AppColors.error
                        index == current -> AppColors.textPrimary
                        else -> AppColors.divider
                    }
                    Box(
                        modifier = Modifier.size(44.dp).border(1.dp, color, LocalAppShapes.current.small),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = digit, color = AppColors.textPrimary)
                    }
                }
            }
        }
    )
}
