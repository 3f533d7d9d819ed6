/*
 * Hosts the e-mail register/login screen. The view model emits LoginAction events, and
 * handleAction turns each one into navigating back, moving to verification or login, or showing
 * the view model's message as the input field's error. Returning true marks an event as handled;
 * any other event returns false to the base class.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.LoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailRegisterLoginFragment : BaseFragment<ViewDataBinding, EmailRegisterLoginViewModel>() {
    override val layoutId: Int = R.layout.fragment_email_register_login

    override val viewModel: EmailRegisterLoginViewModel by viewModel()

    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            // Idle pops the back stack instead of opening a new screen.
            LoginAction.Idle -> {
                findNavController().navigateUp()
                true
            }
            is LoginAction.Verify -> {
                findNavController().navigate(
                    EmailRegisterToVerifyAction(action.verifyBy, "null")
                )
                true
            }
            is LoginAction.Login -> {
                findNavController().navigate(
                    EmailRegisterToLoginAction(action.user, "null")
                )
                true
            }
            is LoginAction.WrongEmailAddress -> {
                (binding!! as LoginBinding).inputLayout.error = action.message
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding is cast to LoginBinding here and in the error case. The layout's binding must be
        // of that class, and must already be set once the base call returns, or this line throws.
        setupToolbar(this, (binding!! as LoginBinding).toolbar)
    }
}
