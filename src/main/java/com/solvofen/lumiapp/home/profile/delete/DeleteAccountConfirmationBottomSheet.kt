/*
 * Shows a yes/no confirmation sheet and reports the answer as a Boolean under KEY_CONFIRMED to
 * whoever listens on REQUEST_KEY, then closes itself; DeleteAccountStep2Fragment registers that
 * listener before opening the sheet.
 */
package com.solvofen.lumiapp.home.profile.delete

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountConfirmationBottomSheet : RoundedBottomSheetFragment() {
    override val viewModel by viewModel<AppViewModel>()

    @Composable
    override fun ColumnScope.RenderContent() {
        ConfirmDialogContent(
            onClickNo = { sendResult(false) },
            onClickYes = { sendResult(true) }
        )
    }


    /**
     * Posts the answer before closing, so the result is already set when the sheet goes away.
     */
    fun sendResult(result: Boolean) {
        setFragmentResult(
            REQUEST_KEY, bundleOf(KEY_CONFIRMED to result)
        )
        dismiss()
    }

    /**
     * Closing the sheet any way other than the two buttons is reported as a refusal (false).
     */
    override fun onDismissRequest() {
        sendResult(false)
    }

    companion object {
        const val REQUEST_KEY = "delete_account_confirmation_key"
        const val KEY_CONFIRMED = "confirmed_account_delete"
    }
}
