// Stand-in for the card-tokenization SDK's CVV component API (not served by any registry).
package com.garvatro.frames.cvvinputfield.api

import com.garvatro.frames.cvvinputfield.models.CVVComponentConfig

/** Builds one CVV field (a mediator) per configuration. */
interface CVVComponentApi {
    fun createComponentMediator(config: CVVComponentConfig): CVVComponentMediator
}
