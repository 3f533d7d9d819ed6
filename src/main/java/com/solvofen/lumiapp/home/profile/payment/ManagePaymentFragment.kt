/*
 * Hosts the payment-methods Compose screen in a data-binding layout and turns the view model's
 * confirmation event into navigation to the delete-card sheet. handleAction registers a one-shot
 * fragment-result listener before navigating, so the sheet's answer under
 * "delete_card_confirmation_key" reaches viewModel.deleteCard. onCreateView sets up the
 * ComposeView and the toolbar, and onStart calls viewModel.setup each time the fragment starts.
 */
package com.solvofen.lumiapp.home.profile.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.data.models.card.Card
import app.databinding.ComposeScreenBinding2 as ComposeScreenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

/**
 * Fragment representing Payment Methods
 */
class ManagePaymentFragment : BaseFragment<ViewDataBinding, ManagePaymentViewModel>() {
    override val layoutId = R.layout.compose_screen
    override val viewModel: ManagePaymentViewModel by viewModel()

    override fun handleAction(action: UiEvent): Boolean {
        if (action is OpenConfirmationSheetAction) {
            val card = action.card
            // The listener is registered before navigate so that a result set by the sheet is
            // delivered. Registering again under the same key replaces any earlier listener.
            setFragmentResultListener("delete_card_confirmation_key") { _, bundle ->
                val confirmedCard: Card? =
                    bundle.getParcelable("confirmed_card_key")
                // A bundle with no card under "confirmed_card_key" counts as a cancel: nothing is
                // deleted, but the listener is still cleared.
                confirmedCard?.let { viewModel.deleteCard(it) }
                clearFragmentResultListener("delete_card_confirmation_key")
            }
            val action =
                ManagePaymentToDeleteCardDialogDirections(card)
            navigate(this, action)
            return true
        }
        super.handleAction(action)
        return false
    }

    @Composable
    fun Content() {
        ManagePaymentScreen(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        (binding as ComposeScreenBinding).apply {
            composeView.apply {
                // The composition is disposed when the view's lifecycle owner is destroyed rather
                // than on detach, so it follows the fragment's view lifetime.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ThemedContent(false) {
                        this@ManagePaymentFragment.Content()
                    }
                }
            }
        }
        setupToolbar(this, (binding as ComposeScreenBinding).actionBar.toolbar, getString(R.string.payment_method))
        return v
    }

    override fun onStart() {
        super.onStart()
        viewModel.setup()
    }
}
