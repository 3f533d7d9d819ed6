/*
 * Shows a short label on a tinted background with rounded corners, using the shared caption shape.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

// 캡션 텍스트 배경 모양
val captionStyle: Shape = RoundedCornerShape(Dimens.captionCornerRadius)

/**
 * The background is drawn before the horizontal padding, so the tint extends past the text by the
 * content spacing on each side. There is no vertical padding, so the tint is only as tall as the
 * text.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(AppColors.captionBackground, captionStyle)
            .wrapContentSize()
            .padding(horizontal = Dimens.contentSpacing),
        color = AppColors.content,
        style = LocalAppTypography.current.labelSmall
    )
}
