package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.ui.graphics.Color

/** The pale fill of the listing's loading placeholders (pills and carousel cards). */
val WASPSIdea1 = Color(0xFFE8EDF2)
