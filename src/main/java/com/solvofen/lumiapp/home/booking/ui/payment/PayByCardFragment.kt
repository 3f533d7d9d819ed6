/*
 * Hosts the card payment form: a data-bound layout that also embeds a ComposeView rendering
 * PayByCardScreen. The Koin-provided PayByCardViewModel emits UiEvents, and handleAction turns
 * each one into a field error on the card inputs or into navigation to confirmation, the
 * secure-payment redirection or the replace-saved-card sheet. Any other event falls through to the
 * base class. onViewCreated adds the toolbar, attaches a layout listener built around the scroll
 * view, and observes a Boolean result stored under secure_payment_result_key.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.theme.ThemedContent

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.utils.showError
import com.solvofen.lumiapp.home.booking.helpers.CreditCardInputError
import com.solvofen.lumiapp.home.booking.ui.BookingFragmentResultListener

import app.databinding.PayByCardBinding

class PayByCardFragment : AbstractCheckoutFragment<PayByCardBinding, PayByCardViewModel>() {

    override val viewModel: PayByCardViewModel by viewModel()

    @LayoutRes
    override val layoutId: Int = R.layout.pay_by_card

    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is read with !! right after this call, so the base call has to run first and
        // leave binding set.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding!!.composeView.apply {
            // Ties disposal of the Compose content to the fragment's view lifecycle, so the
            // composition is released when the view is destroyed rather than when the ComposeView
            // is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedContent(false) {
                    PayByCardScreen(viewModel = viewModel)
                }
            }
        }
        return view
    }

    override fun handleAction(action: UiEvent): Boolean {
        // isHandled starts true, so the handled branches need no assignment. Only the else branch
        // replaces it, with whatever the base class reports.
        var isHandled = true
        when (action) {
            is PaymentUiEvent.CardValidations -> {
                // Each error in the list is shown on its own input, and several error kinds share
                // one layout and one message. For example, CVV_3_DIGIT_REQUIRED and CVV_EMPTY both
                // put error_invalid_cvv on cvvLayout.
                action.errors.forEach {
                    when (it) {
                        CreditCardInputError.CARD_NUMBER_INVALID, CreditCardInputError.CARD_NUMBER_EMPTY -> binding!!.cardNumberLayout.showError(
                            getString(R.string.error_invalid_card_number)
                        )

                        CreditCardInputError.EXPIRY_DATE_INVALID -> binding!!.expiryLayout.showError(
                            getString(R.string.error_invalid_expiry_date)
                        )

                        CreditCardInputError.EXPIRY_EMPTY -> binding!!.expiryLayout.showError(
                            getString(R.string.please_enter_expiry_date)
                        )

                        CreditCardInputError.CVV_3_DIGIT_REQUIRED, CreditCardInputError.CVV_4_DIGIT_REQUIRED, CreditCardInputError.CVV_EMPTY -> binding!!.cvvLayout.showError(
                            getString(R.string.error_invalid_cvv)
                        )

                        CreditCardInputError.CARD_HOLDER_NAME_EMPTY -> binding!!.nameLayout.showError(
                            getString(R.string.please_enter_name)
                        )

                        CreditCardInputError.CARD_HOLDER_NAME_INVALID -> {
                            binding!!.nameLayout.showError(
                                getString(R.string.error_invalid_name)
                            )
                        }
                    }
                }
            }

            is PaymentUiEvent.NavToConfirmation -> {
                navigate(
                    ActionPayByCardFragmentToBookingConfirmationFragment(
                        action.referenceNo,
                        action.navigationSource
                    )
                )
            }

            is PaymentUiEvent.NavToRedirection -> {
                // url and stopUrl pass through unchanged, and the title is the same
                // secure_payment_title string that is set on this screen's toolbar.
                navigate(
                    ActionPayByCardToCheckoutRedirection(
                        action.url,
                        action.stopUrl,
                        getString(R.string.secure_payment_title)
                    )
                )
            }

            PaymentUiEvent.ShowReplaceSavedCardSheet -> {
                // The listener is registered before navigating, so the sheet's answer under
                // replace_card_confirmation_key is caught when the sheet returns.
                setFragmentResultListener(
                    "replace_card_confirmation_key",
                    BookingFragmentResultListener(this, 1)
                )
                navigate(
                    ActionOnlyNavDirections(R.id.action_global_replaceSavedCardBottomSheet)
                )
            }

            else -> isHandled = super.handleAction(action)
        }

        return isHandled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding!!.toolbar.toolbar,
            getString(R.string.secure_payment_title)
        )

        val scrollView = binding!!.scrollView
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityScrollListener(scrollView)
        )

        // If getLiveData returns null, nothing is observed. The observer is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        getLiveData<Boolean>("secure_payment_result_key")
            ?.observe(
                viewLifecycleOwner,
                PayByCardPaymentCheckListener(this)
            )
    }
}
