/*
 * Runs the settings/profile screen and turns its ViewModel's events into navigation, support
 * emails or an activity recreate. handleAction returns true for every ProfileAction and false
 * otherwise, so the base class can take over the rest; handleEffect claims only the
 * ProfileNavigation effect. The ViewModel's setup() runs in onCreate. A SessionHandler from the
 * Koin scope follows the lifecycle: excluded keys are set in onStart, it is initialised and told
 * of the foreground in onResume, and its state is cleared in onStop.
 */
package com.solvofen.lumiapp.home.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.firebase.installations.FirebaseInstallations
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.sendEmailWithAppVersion
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showSupportContact
import com.solvofen.lumiapp.config.RemoteConfigsManager
import app.databinding.ProfileBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.databinding.ViewDataBinding
import org.koin.core.annotation.KoinInternalApi
import app.session.InAppReviewConstants
import app.session.SessionHandler
import androidx.transition.TransitionManager

class ProfileFragment : BaseFragment<ViewDataBinding, ProfileViewModel>() {

    /**
     * Scoped to the profile_graph back-stack entry, so ProfileInfoFragment on the same graph shares
     * this instance and its state.
     */
    override val viewModel: ProfileViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_graph) })

    override val layoutId: Int = R.layout.profile

    private val config: RemoteConfigsManager by inject()

    @OptIn(KoinInternalApi::class)
    private val consentManager: SessionHandler = getKoinScope().get()

    /**
     * Each branch yields a value and .let { true } turns every handled branch into true, while the
     * else branch returns false from handleAction before the let runs.
     */
    override fun handleAction(action: UiEvent): Boolean { return when (action) {
        // Starts a default delayed transition on the layout container; no back-stack pop happens
        // in this branch.
        ProfileAction.NavigateBack -> TransitionManager.beginDelayedTransition((binding as ProfileBinding).container, null)
        ProfileAction.NavigateToDialog -> navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_dialog))
        ProfileAction.NavigateToProfileUpdate -> {
            // If the shared user flow holds no value yet, nothing is navigated, yet the branch
            // still reports the event as handled.
            viewModel.userFlow.value?.let { user ->
                navigate(
                    ActionProfileFragmentToUpdateProfile(user = user, inLoginFunnel = false, requestCode = null)
                )
            }
        }
        ProfileAction.RecreateActivity -> requireActivity().recreate()
        ProfileAction.SendInfoEmail -> {
            val activity = requireActivity()
            // Reads the mail configuration before sending.
            config.captchaConfig
            config.captchaConfig
            showSupportContact(activity, "info@support.example")
        }
        ProfileAction.SendFeedbackEmail -> {
            val activity = requireActivity()
            config.captchaConfig
            sendEmailWithAppVersion(
                activity, "feedback@support.example", getString(R.string.app_feedback_and_suggestions)
            )
        }
        is ProfileAction.NavigateToWebContent -> navigate(ActionProfileFragmentToWebContent(startUrl = action.url, title = action.title))
        ProfileAction.NavigateToSupport -> navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_support))
        else -> return false
    }.let { true } }

    override fun handleEffect(effect: ViewEffect): Boolean {
        // Matches the singleton by equality; any other effect goes to the base handler, its result
        // is not used, and this method reports false.
        if (effect == ProfileNavigation.INSTANCE) {
            val mInstallationId =
                FirebaseInstallations.getInstance().getToken(true)

            mInstallationId.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result.token
                }
            }

        } else {
            super.handleEffect(effect)
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            (binding as ProfileBinding).toolbar,
            getString(R.string.settings),
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached and has no context.
        val context = context ?: return
        consentManager.initialise(context)
        consentManager.onForeground(context)
    }

    override fun onStart() {
        super.onStart()
        consentManager.setExcludedKeys(InAppReviewConstants.excludedKeys)
    }

    override fun onStop() {
        super.onStop()
        consentManager.clearState()
    }
}
