package com.solvofen.lumiapp.home.search.differentdropoff

import com.solvofen.lumiapp.common.base.UiEvent

/** The drop-off charges sheet's confirm button: drop off at the chosen branch, with its charge. */
object ConfirmDropOff : UiEvent

/** The drop-off charges sheet's link: go back and pick another drop-off branch. */
object ChooseDifferentLocation : UiEvent
