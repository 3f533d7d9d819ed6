/*
 * A sign-in choice screen that draws its body in a Compose view inside a data-binding layout and
 * turns each UI event from that content into navigation or a sign-in launch. handleAction maps
 * events to destinations and returns false only for events it does not match. The navigation
 * argument requestCode is passed on to the verify, login and driver-info screens, and
 * finishWithResult uses it as the key of the fragment result. onViewCreated also watches a
 * "NAV_RESULT" value that screens opened from here send back.
 */
package com.solvofen.lumiapp.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.home.details.ui.FragmentBackCallback
import app.databinding.RegisterLoginBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent
import app.lambdas2.SwitchCallback
import app.lambdas.DeferredAction
import com.solvofen.lumiapp.home.booking.ui.DriverDetailsToCountrySelectAction

class RegisterLoginFragment : BaseFragment<ViewDataBinding, RegisterLoginViewModel>() {
    override val layoutId: Int = R.layout.register_login

    override val viewModel: RegisterLoginViewModel by viewModel()

    val appConfig: RemoteConfigsManager by inject()

    private val navArgs: RegisterLoginFragmentArgs by navArgs()

    /**
     * lazy defers the call until the first Google sign-in event reads it. A result that is not a
     * GoogleSignInClient throws ClassCastException at that point.
     */
    private val googleSignInClient by lazy {
        DeferredAction(this, 27).invoke() as GoogleSignInClient
    }

    /**
     * The launcher is registered as a property so registration happens while the fragment is being
     * constructed. Registering later, for example inside handleAction, would throw
     * IllegalStateException because the fragment is already created.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GoogleSignInResultCallback(this),
        )

    /**
     * Singleton events are matched with == and events that carry data with is. Every matched
     * branch falls through to return true.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when {
            // The country-code text: the country select opens on the current code.
            action == ShowDialog -> {
                findNavController().navigate(
                    DriverDetailsToCountrySelectAction(viewModel.selectedCountryCode.value, 0),
                )
            }

            // The first button: sign in by e-mail instead.
            action == ShowSheet -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_registerLoginFragment_to_emailRegisterLoginFragment))
            }

            // requestCode is forwarded so the verify screen can report back under the same key
            // this screen was given.
            action is Verify -> {
                findNavController().navigate(
                    ActionRegisterLoginFragmentToLoginVerifyFragment(
                        action.verifyBy,
                        navArgs.requestCode
                    )
                )
            }

            // loginWithPhone is true when the user has any phone value and false when the phone is
            // null.
            action is Login -> {
                findNavController().navigate(
                    ActionRegisterLoginFragmentToLoginFragment(
                        user = action.user,
                        loginWithPhone = action.user.phone != null,
                        requestCode = navArgs.requestCode
                    )
                )
            }

            action == Register -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_registerLoginFragment_to_termsAndConditionsFragment)
                )
            }

            // This pops only this screen, unlike finishWithResult, which leaves the whole flow.
            action == TermsAndConditions -> findNavController().popBackStack()

            action == GoogleSignInAction -> {
                val signInIntent = googleSignInClient.signInIntent
                // The outcome arrives in the GoogleSignInResultCallback registered with
                // signInLauncher.
                signInLauncher.launch(signInIntent)
            }

            action is UpdateProfile -> {
                findNavController().navigate(
                    ActionRegisterLoginFragmentToDriverInfoFragment(
                        navArgs.requestCode
                    )
                )
            }

            action == PreferenceChangeListener -> {
                // This event ends the flow as a success, so a caller that gave a requestCode
                // receives true.
                finishWithResult(true)
            }

            action is NavToPrivacyPolicy -> {
                val title = getString(R.string.privacy_policy_title)
                navigate(
                    ActionRegisterLoginToPrivacyPolicyWebRedirection(
                        action.url,
                        title
                    )
                )
            }

            else -> {
                return false
            }
        }
        return true
    }

    // Reports the login outcome to the caller, if one asked for it, and leaves the login flow.
    fun finishWithResult(loggedInSuccessfully: Boolean) {
        // With a null requestCode no result is set, but the back stack is still popped.
        navArgs.requestCode?.let {
            setFragmentResult(
                it,
                bundleOf("user_logged_successfully_aeg" to loggedInSuccessfully)
            )
        }
        // inclusive = true removes the logged_in destination and everything above it. popBackStack
        // returns false and pops nothing if logged_in is not on the stack.
        findNavController().popBackStack(R.id.logged_in, true)
    }

    // Back on the sign-in screen leaves the flow as not signed in (the caller gets false).
    fun handleBackPress(loggedInSuccessfully: Boolean) = finishWithResult(loggedInSuccessfully)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super must run first because it inflates the layout and sets binding. binding!! throws
        // if that has not happened.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (binding!! as RegisterLoginBinding).composeView.apply {
            // The composition is disposed when the fragment's view is destroyed, so a recreated
            // view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent(false) { RegisterLoginContent(this@RegisterLoginFragment) } }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RegisterLoginBinding).toolbarInclude.toolbar.let { toolbar ->
            setupToolbar(toolbar, getString(R.string.home))
            // The toolbar's up arrow only pops this screen, while system back goes through
            // FragmentBackCallback.
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, FragmentBackCallback(this))

        // Any exception thrown while finding or observing the live data is swallowed, which leaves
        // the screen without this listener.
        runCatching {
            getLiveData("NAV_RESULT")?.observe(viewLifecycleOwner) {
                when (it) {
                    AddressMapViewModel.Destination.BACK ->
                        findNavController().popBackStack()

                    // DONE pops the whole flow like finishWithResult, but it sets no fragment
                    // result.
                    AddressMapViewModel.Destination.DONE ->
                        findNavController().popBackStack(R.id.logged_in, true)

                    // The country select's pick: its code becomes the number's country code.
                    is Pair<*, *> -> SwitchCallback(this@RegisterLoginFragment, 17)(it)
                }
            }
        }
    }
}
