// Stand-in for the card-tokenization SDK's CVV component configuration (not served by any registry).
package com.garvatro.frames.cvvinputfield.models

import com.garvatro.base.model.CardScheme
import com.garvatro.frames.style.InputFieldStyle

/**
 * The card scheme decides the CVV length (4 digits for American Express, else 3);
 * onCVVValueChange hears whether the typed CVV is valid after each change.
 */
data class CVVComponentConfig(
    val cardScheme: CardScheme,
    val onCVVValueChange: (Boolean) -> Unit,
    val inputFieldStyle: InputFieldStyle,
)
