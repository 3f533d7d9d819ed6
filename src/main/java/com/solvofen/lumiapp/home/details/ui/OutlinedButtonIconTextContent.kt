/*
 * Supplies a row-scoped composable lambda that places an icon, an 8 dp wide divider and a text
 * label in sequence within the caller's row.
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

object OutlinedButtonIconTextContent {

    /**
     * The contentDescription null leaves the icon unannounced by accessibility services, so the
     * text alone describes the button. Only the painter and string resource ids distinguish this
     * from the Alt variant.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(
                id = 2131231039,
            ),
            contentDescription = null,
        )

        Divider(
            modifier = Modifier.width(8.dp),
        )

        Text(
            text = stringResource(
                id = 2132018853,
            ),
        )
    }
}
