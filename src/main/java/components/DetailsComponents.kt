package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/** The small rounded bar at the top of a panel that slides up from the bottom. */
@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(top = Dimens.SpacingS)
            .size(Dimens.dragHandleWidth, Dimens.dragHandleHeight)
            .background(AppColors.dragHandle, RoundedCornerShape(50))
    )
}

/** A soft shadow drawn above the element's top edge, for bars pinned to the bottom of a screen. */
fun Modifier.topShadow(color: Color, height: androidx.compose.ui.unit.Dp = 6.dp): Modifier = drawBehind {
    val shadowHeight = height.toPx()
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Transparent, color), startY = -shadowHeight, endY = 0f),
        topLeft = Offset(0f, -shadowHeight),
        size = androidx.compose.ui.geometry.Size(size.width, shadowHeight)
    )
}
