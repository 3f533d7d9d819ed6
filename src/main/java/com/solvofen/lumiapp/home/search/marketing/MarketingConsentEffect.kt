package com.solvofen.lumiapp.home.search.marketing

import com.solvofen.lumiapp.common.base.ViewEffect

/** Sent once the user has answered the marketing consent sheet (agree or later); it closes the sheet. */
object MarketingConsentEffect : ViewEffect
