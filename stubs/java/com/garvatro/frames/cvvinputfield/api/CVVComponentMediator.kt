// Stand-in for the card-tokenization SDK's CVV component mediator (not served by any registry).
package com.garvatro.frames.cvvinputfield.api

import androidx.compose.runtime.Composable
import com.garvatro.tokenization.model.CVVTokenizationResultHandler

/** One CVV input field: shows it, and tokenizes what was typed in it. */
interface CVVComponentMediator {
    /** The CVV text field. */
    @Composable
    fun CVVComponent()

    /** Tokenizes the typed CVV and hands the outcome to resultHandler. */
    fun createToken(resultHandler: (CVVTokenizationResultHandler) -> Unit)
}
