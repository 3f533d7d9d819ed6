/*
 * Composes the card around the review form. Unless skipping is allowed, it passes h_2.a an
 * elevation of 8f, the result of L.g_2.a(12f) and a composable lambda wrapping
 * ReviewInputFieldsContent. The feedback state, submit callback and dirty flags are handed through
 * unchanged, so the form shares its state with whatever created this card.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ReviewInputCardContent(
    private val feedbackText: MutableState<String>,
    private val onReviewSubmitted: (String) -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val elevation = 8f
            androidx.compose.material.h_2.a(
                null,
                L.g_2.a(12f),
                0L,
                null,
                elevation,
                androidx.compose.runtime.internal.a_2.b(
                    composer,
                    526325245,
                    ReviewInputFieldsContent(feedbackText, onReviewSubmitted, dirty)
                ),
                composer,
                1769472,
                29
            )
        }
    }
}
