package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

/**
 * The register screen's view model: the register parts (setup, AlFursan check, start earning) joined
 * [PaymentLoyaltyViewModel], the class Koin builds.
 */
typealias RegisterLoyaltyProgramViewModel = PaymentLoyaltyViewModel
