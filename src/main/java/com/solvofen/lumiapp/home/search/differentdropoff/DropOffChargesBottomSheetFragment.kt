/*
 * Shows the different drop-off charges in a rounded bottom sheet. The DropOffChargesViewModel is
 * resolved lazily from Koin on first access and handed to DropOffChargesScreen, which renders the
 * charges that the view model supplies.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.android.ext.android.inject

class DropOffChargesBottomSheetFragment : RoundedBottomSheetFragment() {

    override val viewModel by inject<DropOffChargesViewModel>()

    fun viewModel(): BaseViewModel<*, *> = viewModel

    @Composable
    override fun ColumnScope.RenderContent() {
        DropOffChargesScreen(viewModel)
    }
}
