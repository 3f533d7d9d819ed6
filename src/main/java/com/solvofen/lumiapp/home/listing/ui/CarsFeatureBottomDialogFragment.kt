/*
 * Shows car features in a bottom sheet: a LayoutAdapter that inflates feature_row for each
 * CarFeatureItem is attached to the binding's RecyclerView. Every list emitted by the view model's
 * features flow is submitted to that adapter. The default ListingUiState event closes the sheet by
 * popping the back stack.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBottomDialogFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.data.models.CarFeatureItem
import app.databinding.ListingBaseBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.LayoutAdapter

class CarsFeatureBottomDialogFragment : BaseBottomDialogFragment(){
    override val layoutResId = R.layout.listing_base
    override val viewModel: CarListViewModel by viewModel()
    lateinit var adapter: LayoutAdapter<CarListViewModel, CarFeatureItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned for each new view; reading the lateinit field before this point throws.
        adapter = LayoutAdapter(viewModel,R.layout.feature_row)
        (binding!! as ListingBaseBinding).recyclerView.attachAdapter(adapter)
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on return, so lists are
            // submitted only while the sheet is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.features.collect{
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun handleAction(action: UiEvent): Boolean {
        return when(action){
            ListingUiState.ListingUiStateDefault.INSTANCE -> {
                findNavController().popBackStack()
                true
            }
            else -> false
        }
    }
}
