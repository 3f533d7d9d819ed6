/*
 * Event asking the screen to move to the next step, carrying the data the summary action needs;
 * unlike in that action, rewardDetails here must be non-null.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse

data class NavigateNext(
    val newDropOffInMillis: Long,
    val extensionPriceBreakdown: ExtensionBreakdownResponse,
    val order: Order,
    val rewardDetails: RewardDetails
) : UiEvent
