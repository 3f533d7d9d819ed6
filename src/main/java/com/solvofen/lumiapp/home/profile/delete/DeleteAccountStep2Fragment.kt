/*
 * Second deletion step: DeleteAccountStep2ViewModel collects the reason or feedback and sends
 * effects that this fragment turns into navigation. A confirmation request registers a listener
 * for the bottom sheet's answer, then opens the sheet, and ConfirmResultListener receives the
 * Boolean. Once the account is deleted, the view model sends an exit effect and the screen moves
 * to login.
 */
package com.solvofen.lumiapp.home.profile.delete

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountStep2Fragment : BaseBindingFragment() {

    override val viewModel: DeleteAccountStep2ViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.account_deletion_feedback_title))
    }

    /**
     * Returns true only for the two effects handled here; any other effect is passed to the base
     * class, and false is returned whatever the base class did with it.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when {
            effect == NavigateConfirmation.INSTANCE -> {
                // The listener is registered before navigating, so the sheet's answer has a
                // receiver. Registering again on the same key replaces the old listener, so
                // repeated requests don't stack callbacks.
                setFragmentResultListener(
                    requestKey = DeleteAccountConfirmationBottomSheet.REQUEST_KEY,
                    listener = ConfirmResultListener(this),
                )
                navigate(ActionOnlyNavDirections(R.id.deleteAccountConfirmationDialog))
            }

            effect == ExitUserNavigation.INSTANCE -> {
                navigate(ActionOnlyNavDirections(R.id.action_to_login))
            }

            else -> {
                super.handleEffect(effect)
                return false
            }
        }

        return true
    }

    @Composable
    override fun SetContent() {
        DeleteAccountContent(viewModel = viewModel)
    }
}
