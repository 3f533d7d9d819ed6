package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Composable lambdas for the partners button on the offers tab: the partner card's content. */
object PartnersButtonLambdas {
    val content: @Composable BoxScope.() -> Unit = PartnerCardLambdas.cardContent
}
