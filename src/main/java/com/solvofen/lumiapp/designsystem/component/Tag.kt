package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/** A tag's fill and text colors. */
@Immutable
class TagColors(val background: Color, val content: Color)

/** Colors for a tag filled with [background]; the text is white unless [content] is given. */
fun tagColors(background: Color, content: Color = Color.White): TagColors = TagColors(background, content)

/**
 * A small label on a colored, rounded fill. The type sets the corner radius and text style, and
 * the default colors; [colors] overrides the colors.
 */
@Composable
fun Tag(
    type: TagType,
    text: String,
    colors: TagColors = tagColors(type.bgColor, type.contentColor),
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = colors.content,
        style = if (type == TagType.OFFER) LocalTypography.current.labelLarge else LocalTypography.current.labelSmall,
        modifier = modifier
            .background(colors.background, RoundedCornerShape(type.borderRadius))
            .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceSmall),
    )
}

/** A tag in its type's own colors. */
@Composable
fun Tag(type: TagType, text: String, modifier: Modifier) {
    Tag(type, text, tagColors(type.bgColor, type.contentColor), modifier)
}
