/*
 * Bottom sheet dialog that shows ModelYearSelectionContent in a Compose view inside its inflated
 * layout. Koin supplies the CarListingViewModel scoped to the bottom_nav_graph back stack entry,
 * so the sheet uses the instance held by that entry rather than one of its own. onCreateView lets
 * the base class inflate and bind first, and then fills the Compose view.
 */
package com.solvofen.lumiapp.home.listing.ui.modelselection

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBottomDialogFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import app.databinding.ComposeFrameBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent
import androidx.compose.runtime.currentComposer

internal class ModelYearSelectionBottomSheet : BaseBottomDialogFragment() {

    override val layoutResId: Int = R.layout.fragment_model_year_selection

    // Scoped to the navigation graph's back stack entry
    private val carListingViewModel: CarListingViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.bottom_nav_graph) })

    /**
     * Gives the base class the same graph-scoped instance.
     */
    override val viewModel: CarListingViewModel
        get() = carListingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The Compose setup runs only when the base class returned a view, and it expects the
        // binding to be a ComposeFrameBindingBase at that point.
        if (view != null) {
            val composeBinding = binding!! as ComposeFrameBindingBase
            // Disposes the composition when the view tree's lifecycle is destroyed.
            composeBinding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeBinding.composeView.setContent {
                ThemedContent(false) {
                    ModelYearSelectionContent(this@ModelYearSelectionBottomSheet).invoke(currentComposer, 0)
                }
            }
        }

        return view
    }
}
