/*
 * Converts between Compose Color values and the packed Long form that CustomStyledTextFieldColors
 * stores. The factory takes nine colours and passes each colour's ULong value as a Long, in the
 * constructor's order. The extension properties go the other way, wrapping each stored Long back
 * into a Color. toLong and toULong keep all 64 bits, so no colour information is lost between the
 * two forms.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.ui.graphics.Color

/**
 * The colour form of [CustomStyledTextFieldColors] that the text fields are written with; the class
 * keeps each colour as its packed value.
 */
fun CustomStyledTextFieldColors(
    label: Color,
    text: Color,
    placeHolder: Color,
    background: Color,
    disabledBackground: Color,
    border: Color,
    focusedBorder: Color,
    cursor: Color,
    disabledText: Color,
) = CustomStyledTextFieldColors(
    label.value.toLong(), text.value.toLong(), placeHolder.value.toLong(), background.value.toLong(),
    disabledBackground.value.toLong(), border.value.toLong(), focusedBorder.value.toLong(),
    cursor.value.toLong(), disabledText.value.toLong()
)

/**
 * toULong reinterprets the stored bits rather than clamping them, so a Long that went negative
 * through toLong turns back into the same packed colour.
 */
val CustomStyledTextFieldColors.label get() = Color(labelColor.toULong())
val CustomStyledTextFieldColors.text get() = Color(textColor.toULong())
val CustomStyledTextFieldColors.placeHolder get() = Color(placeholderColor.toULong())
val CustomStyledTextFieldColors.background get() = Color(backgroundColor.toULong())
val CustomStyledTextFieldColors.disabledBackground get() = Color(disabledBackgroundColor.toULong())
val CustomStyledTextFieldColors.border get() = Color(borderColor.toULong())
val CustomStyledTextFieldColors.focusedBorder get() = Color(errorBorderColor.toULong())
val CustomStyledTextFieldColors.cursor get() = Color(cursorColor.toULong())
val CustomStyledTextFieldColors.disabledText get() = Color(disabledTextColor.toULong())
