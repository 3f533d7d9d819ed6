package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState

/**
 * The AlFursan check's success callback: the number the customer entered passed, so enrolment goes on
 * as for the programs that need no remote check.
 */
class MuteClickListener(
    private val viewModel: PaymentLoyaltyViewModel,
    private val program: LoyaltyProgramClientConfig,
    private val state: LoyaltyProgramInputState,
    private val order: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onStartEarningTapped(program, state, order)
    }
}
