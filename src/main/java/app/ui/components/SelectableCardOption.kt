package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A saved card as a selectable option: radio, the card scheme's logo and the title, with
 * [iconContent] as the option's trailing content.
 */
@Composable
fun SelectableCardOption(
    iconContent: @Composable ColumnScope.() -> Unit,
    isSelected: Boolean,
    icon: Int,
    title: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    InputFieldItem({ Column(content = iconContent) }, isSelected, icon, title, modifier, onClick)
}
