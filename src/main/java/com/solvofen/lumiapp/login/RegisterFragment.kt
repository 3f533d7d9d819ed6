/*
 * Hosts the register screen. It seeds the view model's userState from the navigation arguments. It
 * then handles register events: Profile pops back, and UpdateProfile navigates onward with the
 * same request code. Toolbar navigation and the system back button both go through
 * finishWithUserResult. That method posts a fragment result under the request code, if there is
 * one, and then pops the back stack.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.databinding.ViewDataBinding
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.RegisterBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment<ViewDataBinding, RegisterViewModel>() {
    override val layoutId: Int = R.layout.register_base

    override val viewModel: RegisterViewModel by viewModel()

    private val args by navArgs<RegisterFragmentArgs>()

    /**
     * Returning true marks the event as consumed, while false reports it as unhandled to the
     * caller.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is RegisterAction.Profile -> findNavController()
                    .popBackStack()

            is RegisterAction.UpdateProfile -> findNavController()
                    .navigate(ActionRegisterLoginFragmentToDriverInfoFragment(args.requestCode))
            else -> return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, so userState is reset to the
        // argument user each time.
        viewModel.userState.value = args.user
    }

    // The back handler's name for leaving with the user result (FragmentBackCallback kind 1).
    fun handleBackPress() = finishWithUserResult()

    fun finishWithUserResult() {
        // When requestCode is null, no result is posted but the screen still closes. When one is
        // set, the posted flag is always false.
        args.requestCode?.let {
            setFragmentResult(it, bundleOf("USER_LOGGED_SUCCESSFULLY_AEG" to false))
        }
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RegisterBaseBinding).apply {
            setupToolbar(this@RegisterFragment, toolbar)
            toolbar.setNavigationOnClickListener { finishWithUserResult() }
        }

        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate back handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithUserResult()
            }
        })
    }
}
