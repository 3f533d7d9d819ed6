package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the partner card.
 *
 */
object PartnerCardLambdas {

    /**
     * Partner card content block
     *
     */
    val cardContent: @Composable BoxScope.() -> Unit = {
        PartnerCardContent(this)
    }

}
