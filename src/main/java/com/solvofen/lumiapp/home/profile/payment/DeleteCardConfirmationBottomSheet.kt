/*
 * Shows a delete-card confirmation inside a rounded bottom sheet and reports the answer to the
 * launching screen through the fragment result API. Yes sends the card taken from the navigation
 * arguments. No and dismissal both send null, so the listener sees a card only on a confirmed
 * delete.
 */
package com.solvofen.lumiapp.home.profile.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import com.solvofen.lumiapp.data.models.card.Card
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteCardConfirmationBottomSheet : RoundedBottomSheetFragment() {

    override val viewModel by viewModel<AppViewModel>()

    val navArgs by navArgs<DeleteCardConfirmationBottomSheetArgs>()

    override fun onDismissRequest() {
        sendResult(null)
    }

    @Composable
    override fun ColumnScope.RenderContent() {
        DeleteCardConfirmationContent(
            onClickYes = {
                sendResult(navArgs.selectedCard)
            },
            onClickNo = {
                sendResult(null)
            }
        )
    }

    /**
     * The listener must read the "delete_card_confirmation_key" request and the
     * "confirmed_card_key" entry, and a null value means the card was not confirmed.
     */
    fun sendResult(card: Card?) {
        setFragmentResult(
            requestKey = "delete_card_confirmation_key",
            result = bundleOf(
                "confirmed_card_key" to card,
            )
        )
        // The result is set before the sheet closes, so it is already posted when dismissal
        // begins.
        dismiss()
    }

}
