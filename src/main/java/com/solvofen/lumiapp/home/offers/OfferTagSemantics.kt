/*
 * Gives an offer's semantics node the test tag "offer_" plus its promo code, so code SAVE10 yields
 * the tag offer_SAVE10.
 */
package com.solvofen.lumiapp.home.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.solvofen.lumiapp.data.models.Promo

internal class OfferTagSemantics(private val promo: Promo) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "offer_" + promo.code
    }
}
