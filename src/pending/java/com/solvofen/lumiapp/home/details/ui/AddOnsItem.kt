/*
 * Adds one lazy-list item that passes the selected add-ons, the editable flag, the loading result,
 * the toggle callback and the price formatter to ServicesAddOnsSection.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.home.details.AddOnsData
import app.ui.components.SectionDivider

fun LazyListScope.AddOnsItem(
    selectedAddOns: HashSet<CarAddOn>,
    editable: Boolean,
    addOnsResult: UiResult<AddOnsData>,
    onAddOnToggle: (Boolean, CarAddOn) -> Unit,
    priceFormatter: (String, String) -> String
) {
    // The section and its divider share one item, so they are laid out and recycled together.
    item {
        ServicesAddOnsSection(
            selectedAddOns,
            editable,
            addOnsResult,
            onAddOnToggle,
            priceFormatter
        )
        SectionDivider()
    }
}
