package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.h_2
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
    val cardContent: @Composable h_2.() -> Unit = {
        PartnerCardContent(this)
    }

}
