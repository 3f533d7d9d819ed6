/*
 * Wraps SelectableCardOption as a tappable filter row, passing the subtitle text through the
 * option's icon content slot.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SelectableCardOption
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/**
 * A selectable row: radio, the [imageResId] logo and [title], with [subTitle] under it; tapping
 * the row calls [onFilterClick].
 */
@Composable
fun FilterCompose(
    imageResId: Int,
    title: String,
    modifier: Modifier,
    subTitle: String,
    isSelected: Boolean,
    onFilterClick: () -> Unit
) {
    // onFilterClick is wired both to the modifier's clickable and to the option's own onClick, so
    // the whole row as well as the option itself responds to taps.
    SelectableCardOption(
        iconContent = { Text(text = subTitle, style = LocalTypography.current.body, color = AppColors.textSecondary) },
        isSelected = isSelected,
        icon = imageResId,
        title = title,
        modifier = modifier.clickable(onClick = onFilterClick),
        onClick = onFilterClick
    )
}
