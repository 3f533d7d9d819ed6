package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import core.notifier.LogMessageSupplier
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The driver summary's popup for a car that needs a credit card: its button answers
 * `is_accepted = true` under `credit_card_confirmation_key` and closes the sheet.
 */
class CreditCardRequiredConfirmationBottomSheet : RoundedBottomSheetFragment() {
    override val viewModel: AppViewModel by koinViewModel()

    @Composable
    override fun ColumnScope.RenderContent() {
        CreditCardRequiredConfirmation(onClickConfirm = { LogMessageSupplier(this@CreditCardRequiredConfirmationBottomSheet, 13)() })
    }
}
