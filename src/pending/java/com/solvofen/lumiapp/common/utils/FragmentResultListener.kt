/*
 * Sends fragment results to one of three screens. The numeric type picks the branch, target is
 * cast to that screen's fragment, and the branch reads its bundle entries and updates the
 * fragment's view model. The request key argument is never read. Each branch depends on its own
 * bundle key and on target being the matching fragment class, otherwise the cast throws
 * ClassCastException.
 */
package com.solvofen.lumiapp.common.utils

import android.os.Bundle
import androidx.fragment.app.k_2
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingFragment

// Fragment result handlers of several screens, chosen by [type]; [target] is the receiving fragment.
class FragmentResultCallback(val target: Any, val type: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            1 -> {
                val isAccepted = bundle.getBoolean("is_accepted")
                val fragment = target as DriverInfoSummaryFragment
                // This call with the screen's request key runs before the accepted check, so it
                // also runs for a declined result. Only an accepted result sets creditCardAccepted
                // and then calls onCreditCardAccepted.
                k_2.a(fragment, "credit_card_confirmation_key")
                if (isAccepted) {
                    val viewModel = fragment.viewModel
                    viewModel.creditCardAccepted.value = true
                    viewModel.onCreditCardAccepted()
                }
            }
            2 -> {
                val isConfirmed = bundle.getBoolean("confirmation_loyalty_program")
                val fragment = target as PaymentSelectionFragment
                k_2.a(fragment, "remove_loyalty_selection_key")
                val viewModel = fragment.viewModel
                if (isConfirmed) {
                    // The selected program is read before loyaltySelection is reset to None, and
                    // its provider name goes into the analytics event.
                    val program = viewModel.selectedLoyaltyProgram.value
                    viewModel.loyaltySelection.value = ProgramSelection.None
                    // A program that is not ProgramSelection.Selected, or that has no config or
                    // provider name, is logged with reward_partner set to an empty string.
                    val providerName = (program as? ProgramSelection.Selected)?.config?.providerName
                    val params = hashMapOf(
                        "screen_name" to "payment",
                        "reward_partner" to (providerName ?: "")
                    )
                    viewModel.analytics.logEvent(Event("loyalty_program_removed", params))
                }
            }
            else -> {
                // Every type other than 1 and 2 lands here. A bundle without a Promo under this
                // key does nothing, and the call with the result key is also skipped.
                val promo = bundle.getParcelable<Promo>("result_company_code")
                if (promo != null) {
                    val fragment = target as PromoCodesListingFragment
                    fragment.viewModel.applyPromo(promo, fromCompanyCode = true)
                    k_2.a(fragment, "company_result_key")
                }
            }
        }
    }
}
