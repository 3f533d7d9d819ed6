/*
 * Runs a six-field one-time-code entry screen that lets the user enter its digits in order. It
 * does this by enabling one field at a time and moving focus between fields. On creation it passes
 * the verifyBy argument to the view model and asks it to generate a captcha and request the code.
 * Once the view exists, each successful UI result re-arms the first field and opens the keyboard.
 * Effects and actions from the view model arrive through handleEffect and handleAction, which
 * return true when handled here and false otherwise. The password actions navigate to the register
 * screen, carrying the user and the requestCode argument.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.ui.isSuccess
import com.solvofen.lumiapp.common.utils.hideKeyboard
import com.solvofen.lumiapp.common.utils.showKeyboard
import app.databinding.VerifyBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginVerifyFragment : BaseFragment<VerifyBinding, VerifyViewModel>() {

    override val viewModel: VerifyViewModel by viewModel()

    override val layoutId = R.layout.verify

    /**
     * Supplies verifyBy, used once in onCreate, and requestCode, forwarded on both navigations to
     * the register screen.
     */
    private val args by navArgs<LoginVerifyFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is done in onCreate rather than onViewCreated, so rebuilding the view from the back
        // stack does not request a second code.
        val verifyBy = args.verifyBy
        viewModel.mutableVerifyBy.value = verifyBy
        viewModel.generateCaptchaAndGetOtp(verifyBy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding!!.toolbar, "")

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and restarts from the flow
            // when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiResultEvents.collect { uiResult ->
                    if (uiResult.isSuccess()) {
                        binding!!.run {
                            // Only the first field is enabled on success, so digits are typed in
                            // order; InputTextChanged enables each following field in turn.
                            otpDigit1.isEnabled = true
                            otpDigit2.isEnabled = false
                            otpDigit3.isEnabled = false
                            otpDigit4.isEnabled = false
                            otpDigit5.isEnabled = false
                            otpDigit6.isEnabled = false

                            // post defers the keyboard request until after the current UI message,
                            // when the field's enabled state has been applied.
                            otpDigit1.post(Runnable {
                                run {
                                    otpDigit1.showKeyboard()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is OtpEffect.OtpVerificationFailed -> {
                // Only the last digit is re-enabled on failure, and its text is selected so the
                // next keystroke replaces it.
                binding!!.otpDigit6.run {
                    isEnabled = true
                    post(Runnable {
                        run {
                            selectAll()
                            showKeyboard()
                        }
                    })
                }
            }

            OtpEffect.DisableOtpFields -> {
                binding!!.run {
                    otpDigit1.isEnabled = false
                    otpDigit2.isEnabled = false
                    otpDigit3.isEnabled = false
                    otpDigit4.isEnabled = false
                    otpDigit5.isEnabled = false
                    otpDigit6.isEnabled = false
                }
            }

            // Unlike the success path, this enables all six fields at once.
            OtpEffect.EnableOtpFields -> {
                binding!!.run {
                    otpDigit1.isEnabled = true
                    otpDigit2.isEnabled = true
                    otpDigit3.isEnabled = true
                    otpDigit4.isEnabled = true
                    otpDigit5.isEnabled = true
                    otpDigit6.isEnabled = true
                }
            }

            else -> return false
        }
        return true
    }

    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is PasswordAction.UpdatePassword -> {
                // Both password actions go to the same destination and differ only in the user
                // passed along.
                val directions = ActionLoginVerifyFragmentToRegisterFragment(action.existingUser, args.requestCode)
                findNavController().navigate(directions)
            }

            is PasswordAction.CreatePassword -> {
                val directions = ActionLoginVerifyFragmentToRegisterFragment(action.newUser, args.requestCode)
                findNavController().navigate(directions)
            }

            is PasswordAction.InputTextChanged -> {
                val viewId = action.viewId
                // If focus is not on an EditText, nothing changes but the action still counts as
                // handled.
                val currentView = requireActivity().currentFocus
                var nextView: EditText? = null

                if (currentView is EditText) {
                    // On delete focus moves back one digit, otherwise forward one digit
                    if (action.isDelete) {
                        // Backward mapping: a delete on otp_digit3 targets otp_digit2, and a
                        // delete on otp_digit1 has no target, so focus stays.
                        nextView = when (viewId) {
                            R.id.otp_digit2 -> binding!!.otpDigit1
                            R.id.otp_digit3 -> binding!!.otpDigit2
                            R.id.otp_digit4 -> binding!!.otpDigit3
                            R.id.otp_digit5 -> binding!!.otpDigit4
                            R.id.otp_digit6 -> binding!!.otpDigit5
                            else -> null
                        }
                    } else {
                        // Forward mapping: otp_digit5 leads to otp_digit6, and otp_digit6 has no
                        // next field.
                        nextView = when (viewId) {
                            R.id.otp_digit1 -> binding!!.otpDigit2
                            R.id.otp_digit2 -> binding!!.otpDigit3
                            R.id.otp_digit3 -> binding!!.otpDigit4
                            R.id.otp_digit4 -> binding!!.otpDigit5
                            R.id.otp_digit5 -> binding!!.otpDigit6
                            else -> null
                        }
                    }

                    when (action.isDelete) {
                        true -> {
                            if (currentView.text.isNotBlank()) {
                                currentView.setText("")
                            }
                        }

                        false -> {
                            // A non-delete change that leaves the field blank neither advances
                            // focus nor enables another field.
                            if (currentView.text.isBlank()) {
                                return true
                            }

                            // The sixth digit has no next field, so the keyboard is hidden here
                            // and focus does not move.
                            if (viewId == R.id.otp_digit6) {
                                requireActivity().hideKeyboard()
                            }
                        }
                    }

                    nextView?.let {
                        // The next field is enabled right away, while the current one is disabled
                        // only in the posted block. Because of this, at most the target field
                        // remains usable once it runs.
                        it.isEnabled = true
                        it.post(Runnable {
                            run {
                                currentView.apply {
                                    isEnabled = false
                                }

                                it.apply {
                                    selectAll()
                                    showKeyboard()

                                    // The cursor is turned on 300 ms after the keyboard request.
                                    postDelayed(Runnable {
                                        run {
                                            isCursorVisible = true
                                        }
                                    }, 300)
                                }
                            }
                        })
                    }
                }

                return true
            }

            else -> return false
        }

        return true
    }
}
