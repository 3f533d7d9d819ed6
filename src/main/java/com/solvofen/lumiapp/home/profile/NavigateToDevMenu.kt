package com.solvofen.lumiapp.home.profile

import com.solvofen.lumiapp.common.base.ViewEffect

/** Sent after five quick taps on the version label while developer flags are on. */
object NavigateToDevMenu : ViewEffect
