/*
 * Adds one lazy-list item that passes the visibility flag, the program providers and the content
 * callback to LoyaltyProgramsSection, together with two resolved strings.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import loyalty.LoyaltyProgramsSection
import app.payment.LoyaltyProgramProvider

fun LazyListScope.LoyaltyItem(
    visible: Boolean,
    programs: List<LoyaltyProgramProvider>,
    content: (LoyaltyProgramClientConfig, Double, Int) -> Unit
) {
    item {
        // Both strings are resolved inside the item, because stringResource needs a composition.
        val appliedSection = stringResource(2132018648)
        val appliedDescription = stringResource(2132018647)
        LoyaltyProgramsSection(
            visible,
            programs,
            content,
            appliedSection,
            appliedDescription
        )
    }
}
