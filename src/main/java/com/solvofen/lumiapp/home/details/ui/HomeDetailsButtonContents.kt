/*
 * Exposes each content lambda from the neighbouring objects as a ComposableLambda instance, held
 * in a field of this object for callers to pass into composable slots.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.internal.composableLambdaInstance

object HomeDetailsButtonContents {

    /**
     * Each call passes a fixed integer key, false as the tracked flag, and the block to wrap.
     */
    val outlinedIconTextLambda =
        composableLambdaInstance(
            1233514574,
            false,
            OutlinedButtonIconTextContent.content
        )

    val outlinedIconTextAltLambda =
        composableLambdaInstance(
            467376247,
            false,
            OutlinedButtonIconTextAltContent.content
        )

    val emptyLambda = composableLambdaInstance(52309874, false, EmptyContent.content)

    val textLambda = composableLambdaInstance(-14813811, false, TextContent.content)

    val buttonTextLambda = composableLambdaInstance(-1736618141, false, ButtonTextContent.content)
}
