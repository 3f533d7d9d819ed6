/*
 * A view effect that carries a loyalty program together with a customer identifier.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

data class LoyaltyProgramRegistered(val program: LoyaltyProgramClientConfig, val customerIdentifier: String) :
    ViewEffect
