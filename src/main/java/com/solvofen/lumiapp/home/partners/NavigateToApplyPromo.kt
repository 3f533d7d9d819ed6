/*
 * This UI event carries the chosen Promo so the screen can open its discount.
 */
package com.solvofen.lumiapp.home.partners

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Promo

data class NavigateToApplyPromo(
    val promo: Promo,
) : UiEvent
