package ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.graphics.x_2
import app.ui.components.borderTop
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun SelectableGroupBox(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The background goes on the caller's modifier first, then borderTop wraps that result.
    // selectableGroup comes last, so the whole column forms one selection group.
    Column(
        modifier = borderTop(
            AppColors.borderColor,
            modifier.background(
                color = x_2.e,
                shape = T_2.a
            )
        ).selectableGroup(),
        verticalArrangement = Arrangement.h,
        horizontalAlignment = Alignment.l
    ) {
        // Content is called inside the column, so its children are laid out in ColumnScope.
        content()
    }

}
