package com.solvofen.lumiapp.home.partners.verify

import com.solvofen.lumiapp.common.base.ViewEffect

/**
 * Sent when the partner request is refused with TF3070 (the work email can't be validated here):
 * the screen then offers the validation-info page instead of an inline message.
 */
object ErrorCodeEvent : ViewEffect
