/*
 * Shows the company-details Compose form and navigates when the form reports a submission. The
 * view model is obtained from Koin, and the form content is built from that same instance. When
 * the view model emits NavigateToSubmittedSheet.INSTANCE, the fragment opens the confirmation
 * dialog and passes along usageSource from its navigation arguments.
 */
package com.solvofen.lumiapp.home.partners

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyDetailsFormFragment : BaseBindingFragment() {
    override val viewModel by viewModel<CompanyDetailsFormViewModel>()
    val args by navArgs<CompanyDetailsFormFragmentArgs>()

    /**
     * Returns true only for the submitted-sheet event. Any other event goes to the base handler,
     * and this method then returns false whatever that handler did.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            NavigateToSubmittedSheet.INSTANCE -> {
                navigate(ActionCompanyDetailsFormToConfirmationDialog(args.usageSource))
                return true
            }
            else -> {
                super.handleAction(action)
                return false
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        CompanyDetailsForm(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from a string resource, so it follows the device locale.
        setTitle(getString(R.string.need_more_details))
    }
}
