package com.solvofen.lumiapp.home.profile.delete

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

// Content shown inside AnimatedVisibility for the confirmation text field
fun ConfirmationTextFieldContent(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        textStyle = LocalAppTypography.current.body,
        placeholder = DeleteConfirmationComposables.contentLambda as @Composable () -> Unit,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AppColors.InputText,
            disabledTextColor = Color.Transparent,
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.BodyText,
            errorCursorColor = AppColors.Error,
            focusedBorderColor = AppColors.FocusedBorder,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            errorBorderColor = AppColors.BodyText,
            leadingIconColor = AppColors.Icon,
        ),
        isError = enabled,
        singleLine = true,
    )
}
