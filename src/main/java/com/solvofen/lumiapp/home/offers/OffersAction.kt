package com.solvofen.lumiapp.home.offers

import com.solvofen.lumiapp.common.base.UiEvent

/** What the offers tab asks its fragment to do. */
sealed class OffersAction : UiEvent {
    /** Open the corporate partners list. */
    object Partners : OffersAction()
}
