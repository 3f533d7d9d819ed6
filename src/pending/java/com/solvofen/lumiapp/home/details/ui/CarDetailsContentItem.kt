/*
 * Adds one lazy-list item that shows the car group section, driven by the loading result, the
 * enabled flag and a retry callback, above a divider.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupBasic
import app.ui.components.SectionDivider

fun LazyListScope.CarDetailsContentItem(
    carGroupResult: UiResult<CarGroupBasic>,
    enabled: Boolean,
    onRetry: () -> Unit
) {
    item {
        // The Column stacks the section and the divider vertically within the single item.
        Column {
            CarGroupSection(carGroupResult, enabled, Modifier.fillMaxWidth(), onRetry)
            SectionDivider()
        }
    }
}
