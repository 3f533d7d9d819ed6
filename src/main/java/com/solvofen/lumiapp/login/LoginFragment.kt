/*
 * Runs the login screen. In onCreate it copies the user and the OTP flag from navigation arguments
 * into the view model. The base fragment then routes events to handleAction and effects to
 * handleEffect. Each handler returns true when it consumes the item and false to let it pass on.
 * On Confirm it hides the keyboard and reports success to any caller through a fragment result
 * keyed by requestCode. It then pops the back stack past the phone entry screen.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.utils.hideKeyboard
import com.solvofen.lumiapp.common.utils.showError
import app.databinding.LoginBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<ViewDataBinding, LoginViewModel>() {

    override val layoutId: Int = R.layout.login

    override val viewModel by viewModel<LoginViewModel>()

    private val navArgs by navArgs<LoginFragmentArgs>()

    /**
     * Navigates to verification on ForgotPassword, shows the inline error on Cancel, and finishes
     * the flow on Confirm.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is ForgotPasswordEvent.ForgotPassword -> {
                findNavController().navigate(
                    LoginToVerifyAction(action.verifyBy, navArgs.requestCode)
                )
            }

            // Cancel reuses the same inline error text as an invalid-credentials server response.
            ForgotPasswordEvent.Cancel -> {
                (binding!! as LoginBinding2).inputLayout.showError(getString(R.string.error_login))
            }

            ForgotPasswordEvent.Confirm -> {
                activity?.hideKeyboard()
                // A null requestCode means no caller asked for a result, so nothing is sent and
                // only the pop happens.
                navArgs.requestCode?.also {
                    setFragmentResult(it,
                        bundleOf("user_logged_successfully_aeg" to true))
                }

                // The inclusive flag also removes phone_entry, so the user returns to the screen
                // before the login flow.
                findNavController().popBackStack(R.id.phone_entry, true)
            }

            else -> return false
        }
        return true
    }
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is UiResult2.Error -> {
                // Only a ServerError with code CT3005 is shown inline on the input field. Every
                // other throwable goes to the generic fragment error display.
                if (effect.throwable is ServerError &&
                    (effect.throwable as ServerError).code == "CT3005"
                ) {
                    // Update ui for invalid entry
                   (binding!! as LoginBinding2).inputLayout.showError(getString(R.string.error_login))
                } else {
                    showFragmentError(effect.throwable)
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar((binding!! as LoginBinding2).toolbar, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // This runs in onCreate, before the view exists, so the view model holds the user and
            // OTP flag before the layout binds to it.
            user = navArgs.user
            hasRequestedOtp = navArgs.loginWithPhone

        }
    }
}
