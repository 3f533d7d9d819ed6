/*
 * UI event carrying an added Promo together with its discount amount and currency text.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Promo

data class PromoAdded(val promo: Promo, val discountValue: Double, val currency: String): UiEvent
