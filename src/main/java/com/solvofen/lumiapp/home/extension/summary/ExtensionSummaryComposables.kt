/*
 * Lazy-list item that draws the summary title, padded horizontally by the content padding and
 * stretched to the row's full width.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.Dimens

val itemLambda: @Composable LazyItemScope.() -> Unit = {
    SummaryTitle(Modifier.padding(horizontal = Dimens.contentPadding).fillMaxWidth(1f))
}
