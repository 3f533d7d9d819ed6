/*
 * View effect carrying the order whose feedback was just submitted.
 */
package com.solvofen.lumiapp.home.mybooking

import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.data.models.Order

data class FeedbackSubmitted(val order: Order) : ViewEffect
