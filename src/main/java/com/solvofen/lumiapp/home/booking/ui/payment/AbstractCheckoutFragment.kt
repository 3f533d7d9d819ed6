/*
 * Base for checkout fragments that turns payment events into effects on the activity-scoped
 * HomeViewModel. A payment error picks a title and a message, then asks HomeViewModel to show the
 * payment error dialog. Processing and completion set and clear its pendingUpdate flag. Other
 * events go to the base class.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.databinding.ViewDataBinding

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.home.HomeViewModel
import com.solvofen.lumiapp.home.ShowPaymentErrorDialog

import app.network.isExpectationFailed

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Checkout screen Abstract class
 */
abstract class AbstractCheckoutFragment<VB : ViewDataBinding, VM : BaseViewModel<out UiEvent, out ViewEffect>> : BaseFragment<VB, VM>() {

	protected val homeViewModel by activityViewModel<HomeViewModel>()
	/**
	 * Keyed by server error code; the first value of each pair is used as the dialog title and the
	 * second as the message.
	 */
	private val errorStrings = hashMapOf("BK5006" to Pair(2132017180, 2132017179), "BK5005" to Pair(
            2132017178, 2132017177), "BK5004" to Pair(2132017176, 2132017175), "BK5003" to Pair(2132017174, 2132017173), "BK5002" to Pair(2132017172, 2132017171), "BK5001" to Pair(2132017170, 2132017169), "BK5000" to Pair(2132017168, 2132017167)
    )
	/**
	 * Returns true only for the three payment events; for any other event it calls the base
	 * handler and returns false whatever that handler returns.
	 */
	override fun handleAction(action: UiEvent): Boolean {

		return when (action) {
			is PaymentUiEvent.PaymentError -> {
				var errorTitle = R.string.something_not_wrong
				var errorMessage = R.string.payment_faild_message

				if (action.throwable is ServerError) {
					if (action.throwable.isExpectationFailed) {
						errorTitle = R.string.pending_transaction
						errorMessage = R.string.pending_transaction_message
					} else {
						// An expectation-failed error has already taken precedence. A code missing
						// from the table, such as BK5007, falls back to the generic title and
						// message, and throwables that are not ServerError never reach here and
						// keep those defaults.
						errorTitle = errorStrings[action.throwable.code]?.first ?: R.string.something_not_wrong
						errorMessage = errorStrings[action.throwable.code]?.second ?: R.string.payment_faild_message
					}
				}
				homeViewModel.sendEffect(ShowPaymentErrorDialog(getString(errorTitle), getString(errorMessage)))

				true
			}

			PaymentUiEvent.PaymentProcessing -> {
				homeViewModel.pendingUpdate.value = true

				true
			}

			PaymentUiEvent.PaymentCompleted -> {
				homeViewModel.pendingUpdate.value = false

				true
			}

			else -> {
				super.handleAction(action)
				false
			}
		}
	}
}
