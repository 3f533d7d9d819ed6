/*
 * A view effect carrying the title and description for a payment error dialog.
 */
package com.solvofen.lumiapp.home

import com.solvofen.lumiapp.common.base.ViewEffect

data class ShowPaymentErrorDialog(
    val title: String,
    val description: String
) : ViewEffect
