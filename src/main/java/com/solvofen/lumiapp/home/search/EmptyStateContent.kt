/*
 * Shows the no-results message for the branch search: a bold title, a secondary description and a
 * button that calls onClick. The button's label comes from ButtonTextLambdas.fontTextLambda.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R

@Composable
fun EmptyStateContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both texts get 8 dp padding inside the column's 16 by 8 dp and differ only in color and
        // size, so the title stands out.
        Text(
            stringResource(R.string.no_locations_found),
            modifier = Modifier
                .padding(8.dp), color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold
        )
        Text(
            stringResource(R.string.bad_result_desc),
            modifier = Modifier.padding(8.dp), color = AppColors.textSecondary, fontSize = 14.sp
        )
        // Aligned to the end edge on its own while the texts stay at the start; clicks are passed
        // on to the caller's onClick.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.End),
            content = ButtonTextLambdas.fontTextLambda
        )
    }
}
