package state

import app.payment.PaymentOptionsState
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import summary.ExtensionDurationInfo
import summary.LoyaltyPointsRedemption

/**
 * What the extension summary shows once loaded: the periods, the price breakdown, the payment
 * options and the loyalty points redeemed, if any.
 */
data class ExtensionSummaryState(
    val duration: ExtensionDurationInfo,
    val breakdown: ExtensionBreakdownResponse,
    val paymentOptions: PaymentOptionsState,
    val loyaltyRedemption: LoyaltyPointsRedemption?,
)
