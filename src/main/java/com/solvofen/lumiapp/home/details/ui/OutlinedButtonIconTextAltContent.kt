/*
 * Supplies a row-scoped composable lambda that lays out an icon, an 8 dp wide divider and a label,
 * all from resources, left to right.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object OutlinedButtonIconTextAltContent {

    /**
     * The icon has no content description, so accessibility services read only the label. The
     * divider, limited to 8 dp wide, separates icon from label. It differs from the non-Alt
     * variant only in resource ids.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(
                id = 2131231027,
            ),
            contentDescription = null,
        )

        Divider(
            modifier = Modifier.width(8.dp),
        )

        Text(
            text = stringResource(
                id = 2132018453,
            ),
        )
    }
}
