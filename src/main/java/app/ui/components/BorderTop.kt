/*
 * Appends a line in the given color along the top edge, drawn behind the content by TopBorderDraw,
 * to the passed modifier.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

fun borderTop(
    color: Color,
    modifier: Modifier,
): Modifier = modifier.then(Modifier.drawBehind(TopBorderDraw(color)))
