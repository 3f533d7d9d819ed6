/*
 * Shows the drop-off charges bottom sheet and reports the user's choice back to the parent
 * fragment. In onCreate it asks the view model to load drop-off info for the pickup and drop-off
 * branch IDs in its args into mutableUiState, and the sheet drawn by RenderContent renders from
 * that. The sheet's two buttons send ConfirmDropOff or ChooseDifferentLocation. handleAction turns
 * either event into a fragment result under the same request key, with is_confirm set to true or
 * false, and then dismisses the sheet.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BranchDropOffChargesBottomSheetFragment: RoundedBottomSheetFragment() {

    override val viewModel: DropOffViewModel by viewModel()

    @Composable
    override fun ColumnScope.RenderContent() {
        BranchDropOffChargesSheet(viewModel)
    }

    override fun handleAction(action: UiEvent): Boolean {
        when(action) {
            ConfirmDropOff -> {
                // A listener on the parent fragment manager has to use this exact key and read
                // is_confirm; true means the user accepted the drop-off.
                parentFragmentManager.setFragmentResult(
                    /* requestKey = */ "different_branch_drop_off_charges_key",
                    /* result = */ bundleOf(
                        "is_confirm" to true
                    )
                )
                dismiss()
                return true
            }
            ChooseDifferentLocation -> {
                parentFragmentManager.setFragmentResult(
                    "different_branch_drop_off_charges_key",
                    bundleOf(
                        "is_confirm" to false
                    )
                )
                dismiss()
                return true
            }
            else -> {
                super.handleAction(action)
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            execute(
                state = mutableUiState,
                request = {
                    branchRepository.getBranchDropOffInfo(args.pickupBranchId, args.dropOffBranchId)
                }
            )
        }
    }

}
