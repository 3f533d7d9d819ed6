/*
 * A bottom sheet that lists saved cards and tells the fragment that opened it whether the user
 * confirmed replacing one. Both outcomes go through the fragment result key
 * replace_card_confirmation_key, with a boolean under confirmed_delete_key, and then the sheet
 * dismisses itself.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReplaceCardBottomSheet : RoundedBottomSheetFragment() {
    override val viewModel: ReplaceCardViewModel  by viewModel<ReplaceCardViewModel>()

    override fun onCancel() {
        setFragmentResult(
            "replace_card_confirmation_key",
            bundleOf("confirmed_delete_key" to false),
        )
        dismiss()
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            // ReplaceCardViewModel sends this effect after a successful delete. Any other effect
            // goes to the base handler but is still reported as unhandled by returning false.
            CardPaymentPlaceholder.Instance -> {
                setFragmentResult(
                    "replace_card_confirmation_key",
                    bundleOf("confirmed_delete_key" to true),
                )
                dismiss()
                return true
            }
            else -> {
                super.handleEffect(effect)
                return false
            }
        }
    }

    @Composable
    override fun ColumnScope.RenderContent() {
        with (ReplaceCardScreen) {
            renderCards(viewModel)
        }
    }
}
