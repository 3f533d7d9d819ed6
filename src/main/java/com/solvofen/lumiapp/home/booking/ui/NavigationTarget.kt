package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent

/**
 * Navigation events the driver info summary screen sends to its fragment; the concrete targets
 * (NavigatePaymentSelection, NavigateToBookingSummery, NavigateToDriverInfo,
 * NavigateToDriverDocumentsInfo, WebUrlNav) extend it.
 */
sealed class NavigationTarget : UiEvent
