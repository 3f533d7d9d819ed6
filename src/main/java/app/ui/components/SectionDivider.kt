package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * A full-width hairline in the divider color, set between sections of a screen.
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Spacer(modifier.fillMaxWidth().height(Dimens.dividerThickness).background(AppColors.divider))
}
