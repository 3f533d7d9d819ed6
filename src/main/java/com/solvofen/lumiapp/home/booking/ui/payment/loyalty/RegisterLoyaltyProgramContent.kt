package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The register screen's body (the Kotlin form of the decompiled `LoyaltyProgramContent` lambda): the
 * program from the nav args with its campaign points, the number field and "start earning".
 */
@Composable
fun LoyaltyProgramContent(fragment: RegisterLoyaltyProgramFragment) {
    val viewModel = fragment.viewModel
    val onNumberChange = remember(viewModel) { LoyaltyProgramNumberChange(viewModel) }
    val onStartEarning = remember(fragment) { ProgramSelectionHandler(fragment) }
    LoyaltyProgramDetails(
        fragment.navArgs.loyaltyProgram,
        fragment.navArgs.campaignMultiplier.toDouble(),
        onNumberChange,
        onStartEarning,
        viewModel,
    )
}
