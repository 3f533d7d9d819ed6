/*
 * Adds one lazy-list item that passes the current insurance, the options result and the selection
 * callback to ServiceInsuranceItem, followed by a divider.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.home.details.InsuranceOption
import app.ui.components.SectionDivider

fun LazyListScope.InsuranceItem(
    selectedInsurance: Insurance,
    insurancesResult: UiResult<List<InsuranceOption>>,
    onSelected: (Insurance) -> Unit
) {
    // The section and the divider share one item, so they scroll together.
    item {
        ServiceInsuranceItem(
            selectedInsurance,
            insurancesResult,
            onSelected
        )
        SectionDivider()
    }
}
