/*
 * Runs the work-email validation screen: Compose content is drawn from the Koin-provided view
 * model, and the fragment turns that view model's output into navigation. User actions come
 * through handleAction and view-model results through handleEffect. Each matched case navigates
 * and passes along the usageSource and promo from the navigation arguments. Any unmatched case
 * goes to the base class. onCreate sets the title and then calls the view model's init.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidateWorkEmailFragment : BaseBindingFragment() {

    override val viewModel by viewModel<ValidateWorkEmailViewModel>()

    private val navArgs by navArgs<ValidateWorkEmailFragmentArgs>()

    fun viewModel(): BaseViewModel<*, *> {
        return viewModel
    }

    @Composable
    override fun ComposeContent() {
        ValidateWorkEmail(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.validate_work_email_title))
        viewModel.init()
    }

    override fun handleAction(action: UiEvent): Boolean {
        var isHandled = false
        when (action) {

            // A help request opens the customer support sheet and forwards only usageSource, not
            // the promo.
            NeedHelp.INSTANCE -> {
                navigate(ActionValidateWorkEmailFragmentToCustomerSupportSheet(navArgs.usageSource))
                isHandled = true
            }

            else -> {
                super.handleAction(action)
            }
        }
        return isHandled
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        var isHandled = false
        effect.let {
            when (it) {

                // With no validation info available, the flow skips email checking and goes
                // straight to the apply-promo screen.
                ValidationInfoNotAvailable.INSTANCE -> {
                    navigate(ActionValidateWorkEmailToApplyPromoScreen(navArgs.usageSource, navArgs.promo))
                    isHandled = true
                }

                ValidationSuccess.INSTANCE -> {
                    // The email is read from the view model at the moment of success, so the
                    // verify screen gets its current value.
                    navigate(ActionValidateWorkEmailFragmentToVerifyWorkEmailFragment(navArgs.promo, navArgs.usageSource, viewModel.email.value))
                    isHandled = true
                }

                UserNotLoggedIn.INSTANCE -> {
                    // A logged-out user is sent to login with a fixed source tag identifying this
                    // flow.
                    navigate(ActionValidateWorkEmailToLoginNav("from_work_email_validation"))
                    isHandled = true
                }

                else -> {
                    super.handleEffect(it)
                }
            }
        }
        return isHandled
    }
}
