/*
 * UI event that opens the promo listing for a detailed car group and request id.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.CarGroupDetailed

data class NavToPromoListing(
    val carGroupDetails: CarGroupDetailed,
    val requestId: String
) : UiEvent
