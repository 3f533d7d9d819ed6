/*
 * Renders the consent sentence followed by an underlined privacy policy link as one centered,
 * clickable block of text. The tap callback fires only when the tapped character offset falls
 * inside the link.
 */
package com.solvofen.lumiapp.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun PrivacyPolicyText(
    modifier: Modifier,
    onClickPrivacyPolicy: () -> Unit
) {
    val accepting = stringResource(R.string.by_registering_you_accepting_the_terms)
    val privacy = stringResource(R.string.privacy_policy)

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = AppColors.bodyText)) {
            append(accepting)
            // The trailing space keeps the sentence and the link apart. It lies outside the
            // annotation, so tapping it does nothing.
            append(" ")
        }
        // The annotation covers only the text appended between this push and the pop below.
        // Offsets in the leading sentence therefore find no annotation.
        pushStringAnnotation("tagPrivacyPolicy", "tagPrivacyPolicy")
        withStyle(
            style = SpanStyle(
                color = AppColors.linkText,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(privacy)

        }
        pop()
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        style = LocalAppTypography.current.buttonLink.copy(textAlign = TextAlign.Center),
        onClick = { offset ->
            // Only clicks on the privacy policy part trigger the callback
            annotatedString.getStringAnnotations("tagPrivacyPolicy", offset, offset)
                .firstOrNull()?.let { onClickPrivacyPolicy() }
        }
    )
}
