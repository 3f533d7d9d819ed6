package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit

/** Appends [text] at [fontSize], then [suffix] (a line break between detail lines, or nothing). */
fun AnnotatedString.Builder.appendStyled(text: String, fontSize: TextUnit, suffix: String) {
    pushStyle(SpanStyle(fontSize = fontSize))
    append(text)
    pop()
    append(suffix)
}

/** Appends [text] as a bulleted step ("• text") at [fontSize], then [suffix]. */
fun AnnotatedString.Builder.appendBullet(text: String, fontSize: TextUnit, suffix: String) {
    appendStyled("\u2022 $text", fontSize, suffix)
}
