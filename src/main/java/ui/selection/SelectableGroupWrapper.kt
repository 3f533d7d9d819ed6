/*
 * Wraps caller content in a column with a white background and a top border, marked as one
 * selectable group.
 */
package ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components.borderTop
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun SelectableGroupBox(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The white background is applied to the caller's modifier first, and borderTop then wraps the
    // result. selectableGroup comes last, so the whole column is treated as one group for
    // selection semantics.
    Column(
        modifier = borderTop(
            AppColors.borderColor,
            modifier.background(
                color = Color.White,
                shape = RectangleShape
            )
        ).selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack from the top and align to the start edge.
        content()
    }

}
