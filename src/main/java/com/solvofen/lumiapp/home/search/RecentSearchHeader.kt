/*
 * Bold 14sp section text showing the no_results_for string formatted with the search query, in the
 * section-title colour.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun RecentSearchHeader(query: String) {
    val placeholder = stringResource(R.string.no_results_for, query)
    Text(
        text = placeholder,
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp),
        color = AppColors.sectionTitleText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
