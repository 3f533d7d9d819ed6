/*
 * UI event carrying phone-based verification details as VerifyBy.VerifyByPhone.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent

data class Verify(
    val verifyBy: VerifyBy.VerifyByPhone
) : UiEvent
