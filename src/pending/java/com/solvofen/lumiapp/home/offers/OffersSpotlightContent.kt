/*
 * Draws the partners section for the offers screen inside a sheet. It builds the section's
 * modifier from the owning fragment and from the sheet configuration passed to invoke.
 */
package com.solvofen.lumiapp.home.offers

import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.w_2
import com.solvofen.lumiapp.home.partners.PartnersSection
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import h9.o_2
import j0.e_2

class OffersSpotlightContent(
    @JvmField val fragment: OffersFragment,
) : o_2 {
    @Composable
    override fun invoke(
        sheetState: h_2,
        sheetConfig: e_2,
    ) {
        // The value is keyed on the fragment, so it is rebuilt only when a different fragment owns
        // this content.
        val navigate = remember(fragment) { J1.h_2(fragment, 13) }
        val modifier = w_2.b(Modifier, navigate)
        // The value is keyed on sheetConfig, so it is recomputed only when the sheet configuration
        // changes.
        val contentHeight = remember(sheetConfig) { F1.W_2(sheetConfig, 12) }
        val spotlightModifier = OffsetKt.a(modifier, contentHeight)
        // The modifier chain adds Dimens.horizontalPadding to the modifier built above before
        // PartnersSection receives it.
        PartnersSection(
            modifier =
                M_2.b(
                    PaddingKt.h(spotlightModifier, Dimens.horizontalPadding, 0.0f, 2),
                    1.0f,
                ),
        )
    }
}
