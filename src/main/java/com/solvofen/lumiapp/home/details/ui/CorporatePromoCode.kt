/*
 * UI event that carries one Promo and compares by value as a data class.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Promo

data class CorporatePromoCode(val promo: Promo): UiEvent
