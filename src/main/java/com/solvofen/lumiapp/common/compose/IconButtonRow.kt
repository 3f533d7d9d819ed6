/*
 * Draws one full-width row that is a single tap target for its icon and label.
 */
package com.solvofen.lumiapp.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * A search icon and [label] in one tappable row; a tap anywhere on it calls [onClick].
 */
@Composable
fun IconButtonRow(onClick: () -> Unit, label: String) {
    // clickable comes before padding, so the 16 dp padding lies inside the tap area and ripple.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps the icon out of accessibility; the label carries the
        // meaning.
        Icon(Icons.Filled.Search, contentDescription = null, tint = AppColors.iconTint)
        Spacer(Modifier.width(16.dp))
        Text(text = label, color = AppColors.hint)
    }
}
