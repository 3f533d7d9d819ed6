/*
 * Handles fragment results for three screens in one callable, which can be passed wherever a
 * (String, Bundle) -> Unit result listener is expected. The kind given at construction picks the
 * branch, and the fragment is cast to the matching screen type, so a mismatched pair fails with
 * ClassCastException. The driver info branch stores a chosen date. The card branch reacts to a
 * delete confirmation. The search branch applies a chosen drop-off branch to the search criteria.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import app.databinding.DriverInfoBinding
import com.solvofen.lumiapp.home.search.SearchFragment

// kind picks the result handled: 0 = driver info date, 1 = pay by card confirmation, else search drop-off branch
class BookingFragmentResultListener(
    val fragment: BaseFragment<*, *>,
    val kind: Int,
) : (String, Bundle) -> Unit {
    /**
     * requestKey is not read: the handling depends only on kind.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // A missing date skips the whole block, leaving the view model state and the title
                // error unchanged.
                result.getParcelable<SelectedDate>("selected_date")?.also {
                    val driverInfoFragment = fragment as DriverInfoFragment
                    (driverInfoFragment.viewModel).apply {
                        selectedDateState.value = it
                        // Exactly one of dob and hijrahDob gets the hyphen-formatted date, and the
                        // other becomes null, chosen by isHijrah. For example, a Hijri date fills
                        // hijrahDob and clears dob.
                        driverDetails.value = driverDetails.value.copy(
                            dob = it.takeUnless { it.isHijrah }?.toHyphenFormat(),
                            hijrahDob = it.takeIf { it.isHijrah }?.toHyphenFormat()
                        )
                    }
                    (driverInfoFragment.binding as DriverInfoBinding).titleText.error = null
                }
            }
            1 -> {
                // This local shadows the Bundle. getBoolean gives false when the key is absent, so
                // a missing answer counts as not confirmed.
                val result = result.getBoolean("confirmed_delete_key")
                val payByCardFragment = fragment as PayByCardFragment
                // The stored result for this key is cleared whether or not the user confirmed.
                payByCardFragment.clearFragmentResult("replace_card_confirmation_key")
                (payByCardFragment.viewModel as PayByCardViewModel).apply {
                    if (result) {
                        // addCard runs through runAction only on a true answer. A false answer
                        // changes nothing in the view model.
                        runAction { addCard() }
                    }
                }
            }
            else -> {
                (fragment as SearchFragment).viewModel.apply {
                    // The branch is read as nullable and passed on as is. Whatever
                    // selectDropOffBranch returns replaces criteriaFlow's value.
                    result.getParcelable<Branch>("selected_branch").also {
                        criteriaFlow.value = criteriaManager.selectDropOffBranch(it)
                    }
                }
            }
        }
    }
}
